/*
 * A numeric EditText drawn as a row of circles instead of text, for PIN entry of four to six
 * digits. The size from onSizeChanged splits the width into equal slots. onDraw paints every slot
 * in circleColor and then fills one slot per typed character in dotColor. onTextChanged mirrors
 * the text into password, ignores text longer than the set length and redraws. It calls the
 * PasswordInputListener whenever the text reaches that length.
 */
package com.gardetra.auscashier.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.InputType;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.EditText;

import com.gardetra.auscashier.R;

public class PasswordView extends EditText {

	private int passwordLength = 6;
	private Paint paint;
	private int circleRadius = 16;
	private int circleColor = 0xFFDFDFDF;
	private int dotColor = 0xFF000000;
	private String password = "";

	/**
	 * Zero until the first onSizeChanged, so a draw before layout puts every circle at the origin.
	 */
	int viewWidth = 0;
	int viewHeight = 0;
	private PasswordInputListener passwordListener;

	public PasswordView(Context context) {
		super(context);
		initAttributes(context, null, 0);
	}

	public PasswordView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initAttributes(context, attrs, 0);
	}

	public PasswordView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initAttributes(context, attrs, defStyle);
	}

	private void configure() {
		setGravity(Gravity.CENTER_VERTICAL);
		setLines(1);
		setMaxLines(1);
		setInputType(InputType.TYPE_CLASS_NUMBER);
		// Removes the default background, leaving only the drawn circles.
		setBackgroundDrawable(null);
	}

	private void initAttributes(Context context, AttributeSet attrs,
                                int defStyle) {
		configure();


		paint = new Paint();
		paint.setAntiAlias(true);
		// Resource size first; a radius attribute below overrides it.
		circleRadius = context.getResources().getDimensionPixelSize(
				R.dimen.passwrodview_size);// 设置圆点的大小

		// 获取自定义属性和默认值
		TypedArray a = context.getTheme().obtainStyledAttributes(attrs,
				R.styleable.PasswordView, defStyle, 0);
		int count = a.getIndexCount();
		for (int i = 0; i < count; i++) {
			int attr = a.getIndex(i);

			if (attr == 1) {
				passwordLength = a.getInt(attr, 6);
				// Lengths outside 4 to 6 fall back to 6, so an attribute of 8 draws six circles.
				if (passwordLength < 4 || passwordLength > 6)
					passwordLength = 6;
			} else if (attr == 0) {
				circleRadius = a.getDimensionPixelSize(attr,
						(int) (TypedValue.applyDimension(
								TypedValue.COMPLEX_UNIT_DIP, 16, getResources()
										.getDisplayMetrics())));
			} else if (attr == 3) {
				circleColor = a.getColor(attr, 0xFF888888);
			} else if (attr == 2) {
				dotColor = a.getColor(attr, 0xFF000000);
			}
		}
		a.recycle();
	}

	public void setPasswordListener(PasswordInputListener passwordListener) {
		this.passwordListener = passwordListener;
	}

	@Override
	protected void onDraw(Canvas canvas) {

		float left = 0;
        // With a 600 px wide view and six digits, each slot is 100 px, centring circles at 50, 150
        // and so on up to 550.
        float width = (viewWidth * 1.f / passwordLength);
        paint.setColor(circleColor);


		for (int i = 0; i < passwordLength; i++) {
            left = i
                    * width;
            canvas.drawCircle(left + width / 2, viewHeight / 2, circleRadius,
                    paint);
        }



		paint.setColor(dotColor);
       
        for (int i = 0; i < password.length(); i++) {
            left = i
                    * width;
            // Same centres and radius as the empty circles, so each dot covers one exactly.
            canvas.drawCircle(left + width / 2, viewHeight / 2, circleRadius,
                    paint);
        }
      
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		
		viewWidth = w;
		viewHeight = h;
	}

	@Override
	protected void onTextChanged(CharSequence text, int start,
                                 int lengthBefore, int lengthAfter) {
		if (text == null || text.length() > passwordLength) {
			// Skipping super and the password update keeps the dots at the old count when text
			// grows past the limit.
			return;
		} else {
			super.onTextChanged(text, start, lengthBefore, lengthAfter);

			password = text.toString();
			if (password.length() == passwordLength) {
				if (passwordListener != null) {
					passwordListener.onPasswordComplete(password);
				}
			}
			invalidate();

		}
	}
}
