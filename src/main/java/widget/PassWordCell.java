package widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import flc.ast.view.PassWordLayout;

/**
 * One cell of the password row: a frame with its text (a digit or a dot) drawn in the centre, in
 * the row's input colour.
 */
public class PassWordCell extends View {
    private String mPassText = "";
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mFramePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public PassWordCell(Context context) {
        this(context, null);
    }

    public PassWordCell(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setTextSize(24 * getResources().getDisplayMetrics().scaledDensity);
        mFramePaint.setStyle(Paint.Style.STROKE);
        mFramePaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        mFramePaint.setColor(Color.parseColor("#5D56E8"));
    }

    public void setmPassText(String passText) {
        mPassText = passText;
    }

    public void redraw() {
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float half = mFramePaint.getStrokeWidth() / 2;
        canvas.drawRect(half, half, getWidth() - half, getHeight() - half, mFramePaint);
        // the row's input colour, the frame colour until one is set
        int color = ((PassWordLayout) getParent()).mTxtInputColor;
        mTextPaint.setColor(color != 0 ? color : mFramePaint.getColor());
        float baseline = getHeight() / 2f - (mTextPaint.descent() + mTextPaint.ascent()) / 2;
        canvas.drawText(mPassText, getWidth() / 2f, baseline, mTextPaint);
    }
}
