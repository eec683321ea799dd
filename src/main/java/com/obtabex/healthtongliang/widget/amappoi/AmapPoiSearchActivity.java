/*
 * Uses the BaseActivity hooks to supply the layout, look up the four address fields and attach the
 * confirm handler; initData loads nothing. The handler requires a place name and trims every
 * field, so an empty province, city or district comes back as an empty string, not a missing
 * extra.
 */
package com.obtabex.healthtongliang.widget.amappoi;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.loper7.base.ui.BaseActivity;
import com.obtabex.healthtongliang.R;

/**
 * 选择地址: the user types the province, city, district and place name, and confirming returns them
 * as RESULT_OK with the extras province, city, district and name. Cancelling returns nothing.
 */
public class AmapPoiSearchActivity extends BaseActivity {

    private EditText etProvince, etCity, etDistrict, etName;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_amap_poi_search;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        etProvince = (EditText) findViewById(R.id.amapPoi_et_province);
        etCity = (EditText) findViewById(R.id.amapPoi_et_city);
        etDistrict = (EditText) findViewById(R.id.amapPoi_et_district);
        etName = (EditText) findViewById(R.id.amapPoi_et_name);
    }

    @Override
    protected void initListener() {
        findViewById(R.id.amapPoi_btn_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String name = etName.getText().toString().trim();
                // Only the name is required; the message is shown and the screen stays open for
                // another try.
                if (TextUtils.isEmpty(name)) {
                    showMessage("请输入地点名称");
                    return;
                }
                Intent intent = new Intent();
                intent.putExtra("name", name);
                intent.putExtra("province", etProvince.getText().toString().trim());
                intent.putExtra("city", etCity.getText().toString().trim());
                intent.putExtra("district", etDistrict.getText().toString().trim());
                setResult(Activity.RESULT_OK, intent);
                // setResult is called first so the result is in place before the screen is left
                // through backHelper.
                backHelper.backward();
            }
        });
    }
}
