/*
 * Collects a complaint about a doctor and submits it through the presenter. The doctor comes
 * either from the "doctor" intent extra or from the doctor chooser's result, and it is kept in
 * doctorInfoBean, which initView, the submit handler and the upload callback all read. On submit,
 * once validation passes, a complaint with no attachments goes out in one call. A complaint with
 * attachments uploads them first, and uploadImageSuccess then sends the complaint with the
 * returned file string. complaintSuccess shows a message and navigates back.
 */
package com.obtabex.healthtongliang.ui.my.complaint;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.loper7.base.utils.HUtil;
import com.loper7.base.utils.img.ImageLoadTool;
import com.loper7.base.utils.img.ImageUtils;
import com.loper7.base.widget.CircleImageView;
import com.rxmvp.basemvp.BaseMvpActivity;
import com.obtabex.healthtongliang.App;
import com.obtabex.healthtongliang.R;
import com.obtabex.healthtongliang.adapter.ImageChooseAdapter;
import com.obtabex.healthtongliang.bean.HomeDataBean;
import com.obtabex.healthtongliang.iview.MyContract;
import com.obtabex.healthtongliang.presenter.MyPresenterContract;
import com.obtabex.healthtongliang.ui.home.appointment.ChooseDoctorActivity;
import com.obtabex.healthtongliang.utils.ImageSelectorTool;
import com.obtabex.healthtongliang.widget.GridViewForScrollView;

import java.io.File;
import java.util.List;

public class AddComplaintActivity extends BaseMvpActivity<MyContract.AddComplaintsView, MyPresenterContract.AddComplaintsPresenter>
        implements MyContract.AddComplaintsView {
    @BindView(R.id.addComplaint_iv_doctorHead)
    CircleImageView ivDoctorHead;
    @BindView(R.id.addComplaint_tv_doctorName)
    TextView tvDoctorName;
    @BindView(R.id.addComplaint_tv_updateDoctor)
    TextView btnUpdateDoctor;
    @BindView(R.id.addComplaint_tv_doctorDesc)
    TextView tvDoctorDesc;
    @BindView(R.id.addComplaint_et_content)
    EditText etContent;
    @BindView(R.id.addComplaint_gridView_imageAttachment)
    GridViewForScrollView gridViewImageAttachment;
    @BindView(R.id.addComplaint_btn_submit)
    TextView btnSubmit;
    @BindView(R.id.addComplaint_et_contact_name)
    EditText etContactName;
    @BindView(R.id.addComplaint_et_contact_phone)
    EditText etContactPhone;

    /**
     * Passed when opening the doctor chooser; onActivityResult matches it together with result
     * code 1024 before reading the chosen doctor.
     */
    private final int REQUEST_CODE_CHOOSE_DOCTOR = 1001;
    /**
     * Null until a doctor is passed in or chosen. Submission is refused while it is null, and
     * uploadImageSuccess reads it unchecked, relying on the upload only starting after that check.
     */
    private HomeDataBean.DoctorInfoBean doctorInfoBean;
    private ImageChooseAdapter adapter;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_add_complaint;
    }

    @Override
    protected void initData() {
        // Yields null when the extra is absent, so the screen starts with no doctor selected.
        doctorInfoBean = (HomeDataBean.DoctorInfoBean) getIntent().getSerializableExtra("doctor");
    }

    @Override
    protected void initView() {
        // With no doctor, the header keeps its layout defaults and the button label prompts the
        // user to choose one.
        if (doctorInfoBean == null) {
            btnUpdateDoctor.setText("选择投诉人");
        } else {
            tvDoctorName.setText(doctorInfoBean.getDoctor_name());
            // Falls back to a fixed placeholder text when the intro is null or empty.
            tvDoctorDesc.setText(TextUtils.isEmpty(doctorInfoBean.getDoctor_intro()) ? "暂无医生简介。" : doctorInfoBean.getDoctor_intro());
            ImageLoadTool.picassoLoad(context, ivDoctorHead, doctorInfoBean.getDoctor_photo(), R.mipmap.ic_default_head);
        }

        // The adapter is created here so that initListener can attach its handler to it.
        gridViewImageAttachment.setAdapter(adapter = new ImageChooseAdapter(context, 3));
    }

    @Override
    protected void initListener() {
        adapter.setOnHandleListener(new ImageChooseAdapter.OnHandleListener() {
            @Override
            public void onClick(int currPosition) {

            }

            @Override
            public void onAdd() {
                // Passes getSurplus() as the picker's argument; the picked paths come back in
                // onActivityResult with request code 1024.
                ImageSelectorTool.openMultiple(activity, adapter.getSurplus());
            }

            @Override
            public void onRemove(int currPosition) {
                // Removing only touches the local list; nothing is uploaded until submit.
                adapter.remove(currPosition);
            }
        });
    }

    @Override
    public MyPresenterContract.AddComplaintsPresenter initPresenter() {
        return new MyPresenterContract.AddComplaintsPresenter();
    }

    @Override
    public void complaintSuccess() {
        showMessage("提交成功");
        backHelper.backward();
    }

    @Override
    public void uploadImageSuccess(String files) {
        // Second step of an image complaint: files is the value the presenter hands back after
        // uploading. Name and content are read from the views again at this point, and person and
        // team ids come from App's current user.
        presenter.complaint(App.getInstance().getUser_2().getPerson_id(), HUtil.ValueOf(etContactName), doctorInfoBean.getDoctor_name(), doctorInfoBean.getDoctor_id(),
                HUtil.ValueOf(etContent), files, doctorInfoBean.getOrg_id(), App.getInstance().getUser_2().getDoctor_team_id());
    }

    @OnClick({R.id.addComplaint_tv_updateDoctor, R.id.addComplaint_btn_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.addComplaint_tv_updateDoctor:
                backHelper.forward(ChooseDoctorActivity.class, REQUEST_CODE_CHOOSE_DOCTOR);
                break;
            case R.id.addComplaint_btn_submit:
                // Checks run in order and stop at the first failure: doctor, contact name, contact
                // phone, then content, each with its own prompt.
                if (doctorInfoBean == null) {
                    showMessage("请选择您要投诉的投诉的医生");
                } else if (TextUtils.isEmpty(HUtil.ValueOf(etContactName))) {
                    showMessage("请输入您联系人的名字");
                } else if (TextUtils.isEmpty(HUtil.ValueOf(etContactPhone))) {
                    showMessage("请输入您联系人的电话号码");
                } else if (TextUtils.isEmpty(HUtil.ValueOf(etContent))) {
                    showMessage("请输入您的投诉内容");
                } else {
                    // With no attachments the complaint is sent immediately with an empty string
                    // for the files field.
                    if (adapter.getDataCount() <= 0) {
                        presenter.complaint(App.getInstance().getUser_2().getPerson_id(), HUtil.ValueOf(etContactName), doctorInfoBean.getDoctor_name(), doctorInfoBean.getDoctor_id(),
                                HUtil.ValueOf(etContent), "", doctorInfoBean.getOrg_id(), App.getInstance().getUser_2().getDoctor_team_id());
                    } else {
                        // Uploads every attached image first; the complaint itself is sent later
                        // from uploadImageSuccess.
                        presenter.uploadImage(adapter.getAllData(), 15);
                    }
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1024: images picked through the image selector
        if (resultCode == Activity.RESULT_OK && data != null && requestCode == 1024) {
            // Each picked path is decoded, re-saved via saveCroppedImage under "kzyl" plus the
            // original path (for example "/sdcard/a.jpg" becomes "kzyl/sdcard/a.jpg"), and the
            // saved file is added to the grid.
            List<String> pathList = data.getStringArrayListExtra("result");
            for (int i = 0, len = pathList.size(); i < len; i++) {

                String imgPath = pathList.get(i);
                Bitmap bitmap = ImageUtils.getImage(imgPath);
                File file = new File(ImageUtils.saveCroppedImage(bitmap, ("kzyl" + imgPath)));
                adapter.add(file);
            }
        }
        // 1024 is the result code sent back by the doctor chooser
        if (resultCode == 1024 && requestCode == REQUEST_CODE_CHOOSE_DOCTOR) {
            // After a doctor is chosen the button switches to its "change" label and the header is
            // refreshed the same way initView fills it.
            btnUpdateDoctor.setText("更换投诉人");
            doctorInfoBean = (HomeDataBean.DoctorInfoBean) data.getSerializableExtra("doctor");
            tvDoctorName.setText(doctorInfoBean.getDoctor_name());
            tvDoctorDesc.setText(TextUtils.isEmpty(doctorInfoBean.getDoctor_intro()) ? "暂无医生简介。" : doctorInfoBean.getDoctor_intro());
            ImageLoadTool.picassoLoad(context, ivDoctorHead, doctorInfoBean.getDoctor_photo(), R.mipmap.ic_default_head);
        }
    }

}
