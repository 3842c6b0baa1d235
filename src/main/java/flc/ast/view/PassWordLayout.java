/*
 * A six-cell row for entering digits, fed straight from the soft keyboard. Touching the row
 * focuses it and shows a number keyboard. onKeyDown appends or removes one digit in passList,
 * updateCell redraws the matching PassWordCell, and onChange reports the joined digits to the
 * listener. Each cell reads mTxtInputColor from this row when it draws, so a colour change shows
 * only after a redraw.
 */
package flc.ast.view;

import android.content.Context;
import android.text.InputType;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.inputmethod.BaseInputConnection;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

import widget.PassWordCell;

/**
 * Six password cells fed from the number keyboard. Each digit typed or deleted reports the digits
 * entered so far to the listener.
 */
public class PassWordLayout extends LinearLayout {
    /**
     * Sets both the number of cells built in the constructor and the cap on passList. A seventh
     * digit is consumed but ignored.
     */
    private static final int PWD_LENGTH = 6;

    public List<String> passList = new ArrayList<>();
    public int inputCount;
    /**
     * Zero, the default, makes each cell draw its text in its frame colour.
     */
    public int mTxtInputColor;
    private PwdChangeListener mListener;

    public PassWordLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setFocusable(true);
        setFocusableInTouchMode(true);
        // Four dp in pixels, applied to both sides of each cell. At density 2.0 that is 8 px per
        // side, so 16 px between neighbours.
        int gap = (int) (4 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < PWD_LENGTH; i++) {
            LayoutParams params = new LayoutParams(0, LayoutParams.MATCH_PARENT, 1);
            params.setMargins(gap, 0, gap, 0);
            addView(new PassWordCell(context), params);
        }
    }

    /**
     * index is a cell position from 0 to 5. A missing child is skipped, and an unfilled cell is
     * cleared whatever text is passed.
     */
    public void updateCell(int index, boolean filled, String text) {
        PassWordCell cell = (PassWordCell) getChildAt(index);
        if (cell != null) {
            cell.setmPassText(filled ? text : "");
            cell.redraw();
        }
    }

    public void setmTxtInputColor(int color) {
        mTxtInputColor = color;
        for (int i = 0; i < getChildCount(); i++) {
            ((PassWordCell) getChildAt(i)).redraw();
        }
    }

    public void setPwdChangeListener(PwdChangeListener listener) {
        mListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only the end of a touch asks for focus and the keyboard. Returning true keeps the whole
        // gesture in this view.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            requestFocus();
            InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(this, 0);
        }
        return true;
    }

    @Override
    public boolean onCheckIsTextEditor() {
        return true;
    }

    @Override
    public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        // The number input type makes the keyboard offer digits. The BaseInputConnection with
        // fullEditor false is what lets typed digits arrive as key events in onKeyDown.
        outAttrs.inputType = InputType.TYPE_CLASS_NUMBER;
        return new BaseInputConnection(this, false);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode >= KeyEvent.KEYCODE_0 && keyCode <= KeyEvent.KEYCODE_9) {
            if (passList.size() < PWD_LENGTH) {
                String digit = String.valueOf(keyCode - KeyEvent.KEYCODE_0);
                passList.add(digit);
                updateCell(passList.size() - 1, true, digit);
                onChange();
            }
            return true;
        }
        if (keyCode == KeyEvent.KEYCODE_DEL) {
            if (!passList.isEmpty()) {
                passList.remove(passList.size() - 1);
                // After the removal, size equals the index of the digit just removed. With three
                // digits, size drops to 2 and cell 2 is cleared.
                updateCell(passList.size(), false, "");
                onChange();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void onChange() {
        inputCount = passList.size();
        if (mListener != null) {
            mListener.onPwdChange(TextUtils.join("", passList));
        }
    }

    public interface PwdChangeListener {
        void onPwdChange(String content);
    }
}
