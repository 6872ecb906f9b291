/*
 * A numeric keypad of twelve image keys inflated from keyboard_view. Every key reports clicks to
 * this view, which turns the key's id into text and passes it to a KeyInputListener. A long press
 * on the delete key goes to a LongPressListener instead. Both listeners are set from outside after
 * construction.
 */
package com.gardetra.auscashier.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.gardetra.auscashier.R;

/**
 * 自定义输入法的键盘布局，负责处理数据输入
 */
public class KeyBoardView  extends LinearLayout implements View.OnClickListener,View.OnLongClickListener {
	/**
	 * Looked up once in initView; each id must exist in the inflated layout before
	 * bindClickListeners runs.
	 */
	private ImageView key1,key2,key3,key4,key5,key6,key7,key8,key9,key0;

	private ImageView keyDot;

	private ImageView keyDelete;

	private KeyInputListener keyListener;
	private LongPressListener longPressListener;

	public KeyBoardView(Context context ) {
		this(context, null);
	}

	public KeyBoardView(Context context, AttributeSet attrs) {
		super(context, attrs);

		initView(context, attrs);
	}

	private void bindClickListeners(){
		key1.setOnClickListener(this);
		key2.setOnClickListener(this);
		key3.setOnClickListener(this);
		key4.setOnClickListener(this);
		key5.setOnClickListener(this);
		key6.setOnClickListener(this);
		key7.setOnClickListener(this);
		key8.setOnClickListener(this);
		key9.setOnClickListener(this);
		key0.setOnClickListener(this);
		keyDot.setOnClickListener(this);
		keyDelete.setOnClickListener(this);
		// Only the delete key takes long presses; the others end in onClick.
		keyDelete.setOnLongClickListener(this);
	}

	private void initView(Context context, AttributeSet attrs) {
		View.inflate(context, R.layout.keyboard_view, this);

		key1 = (ImageView)findViewById(R.id.iv_key_one);
		key2 = (ImageView)findViewById(R.id.iv_key_two);
		key3 = (ImageView)findViewById(R.id.iv_key_three);
		key4 = (ImageView)findViewById(R.id.iv_key_four);
		key5 = (ImageView)findViewById(R.id.iv_key_five);
		key6 = (ImageView)findViewById(R.id.iv_key_six);
		key7 = (ImageView)findViewById(R.id.iv_key_seven);
		key8 = (ImageView)findViewById(R.id.iv_key_eight);
		key9 = (ImageView)findViewById(R.id.iv_key_nine);
		key0 = (ImageView)findViewById(R.id.iv_key_zero);

		keyDot = (ImageView)findViewById(R.id.iv_key_point);

		keyDelete = (ImageView)findViewById(R.id.iv_key_delete);

		bindClickListeners();
	}

	public void setKeyListener(KeyInputListener keyListener) {
		this.keyListener = keyListener;
	}

	public void setLongPressListener(LongPressListener longPressListener) {
		this.longPressListener = longPressListener;
	}

	/**
	 * Every click ends with onKeyInput carrying the key's text. The delete key and unknown views
	 * leave that text empty, and delete first calls onDeleteKey. A receiver of a delete therefore
	 * sees onDeleteKey, then onKeyInput with "".
	 */
	@Override
	public void onClick(View v) {
		String keyValue = "";

		// Ids tell keys apart because all twelve share this one listener.
		switch (v.getId()) {
		case R.id.iv_key_one:
			keyValue = "1";
			break;

		case R.id.iv_key_two:
			keyValue = "2";
			break;

		case R.id.iv_key_three:
			keyValue = "3";
			break;

		case R.id.iv_key_four:
			keyValue = "4";
			break;

		case R.id.iv_key_five:
			keyValue = "5";
			break;

		case R.id.iv_key_six:
			keyValue = "6";
			break;

		case R.id.iv_key_seven:
			keyValue = "7";
			break;

		case R.id.iv_key_eight:
			keyValue = "8";
			break;

		case R.id.iv_key_nine:
			keyValue = "9";
			break;

		case R.id.iv_key_zero:
			keyValue = "0";
			break;

		case R.id.iv_key_point:
			keyValue = ".";
			break;

		default:
			break;
		}

		if (v.getId() == R.id.iv_key_delete) {
			if (keyListener != null) {
				keyListener.onDeleteKey();
			}

		}

		if (keyListener != null) {

			keyListener.onKeyInput(keyValue);

		}

	}

	@Override
	public boolean onLongClick(View v) {

		// The listener's result is returned as the consumed flag. True stops Android from also
		// delivering a click for this press, while false lets that click follow, sending a delete
		// through onClick too.
		return longPressListener.onLongPress();
	}

}
