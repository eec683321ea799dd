/*
 * Renders a questionnaire message as its title inside a blue bubble, and tapping the bubble's
 * layout opens the questionnaire URL in WebActivity. Views are looked up once in
 * inflateContentView and filled for each message in bindContentView.
 */
package com.obtabex.healthtongliang.nim.session.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.obtabex.healthtongliang.R;
import com.obtabex.healthtongliang.nim.session.extension.QuestionnaireAttachment;
import com.obtabex.healthtongliang.ui.WebActivity;

public class MsgViewHolderQuestionnaire extends MsgViewHolderBase {
	private TextView tvName;
	private LinearLayout linear;

	public MsgViewHolderQuestionnaire(BaseMultiItemFetchLoadAdapter adapter) {
		super(adapter);
	}

	@Override
	protected int getContentResId() {
		return R.layout.nim_message_item_questionnaire;
	}

	@Override
	protected void inflateContentView() {
		tvName = (TextView) findViewById(R.id.item_nim_message_questionnaireName);
		linear = (LinearLayout) findViewById(R.id.item_nim_message_linear);
	}

	@Override
	protected void bindContentView() {
		if (message.getAttachment() != null) {
			// Any attachment type other than QuestionnaireAttachment makes this cast throw
			// ClassCastException.
			QuestionnaireAttachment attachment = (QuestionnaireAttachment) message.getAttachment();
			tvName.setText(attachment.getQuestion_title());
			// setOnClickListener replaces the previous listener, so a reused holder opens only the
			// URL of the message bound last; the listener captures this attachment.
			linear.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					WebActivity.openWeb((Context) context, attachment.getQuestion_Url());
				}
			});
		}
	}

	/**
	 * Together with leftBackground, supplies the blue bubble drawables used for this message type
	 * on each side of the chat.
	 */
	@Override
	protected int rightBackground() {
		return R.drawable.nim_message_audio_playing_right_blue_bg;
	}

	@Override
	protected int leftBackground() {
		return R.drawable.nim_message_audio_playing_left_blue_bg;
	}
}
