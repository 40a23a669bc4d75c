/*
 * Four-function calculator screen. Each key gets a listener object that receives this activity.
 * The static helpers appendInput and applyOperator keep their state in the activity's public
 * fields. Input builds up as a string in currentInput and is echoed into processText. Each
 * operator folds that operand into accumulator using the operator pressed before it, so evaluation
 * runs strictly left to right with no precedence. Equals shows the accumulator and refuses further
 * digits.
 */
package com.ixvoro.gongju.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import app.listener.CalculatorClearListener;
import app.listener.CalculatorCloseListener;
import app.listener.CalculatorCopyListener;
import app.listener.CalculatorDigitInputListener;
import app.listener.CalculatorDotListener;
import app.listener.CalculatorStringInputListener;
import app.listener.RandomListenerNoop;

import com.ixvoro.gongju.R;

public class CalculatorToolActivity extends RandomListenerNoop {
	public TextView acButton;
	public TextView key1;
	public TextView key2;
	public TextView key3;
	public TextView key4;
	public TextView key5;
	public TextView key6;
	public TextView key7;
	public TextView key8;
	public TextView key9;
	public TextView key0;
	public TextView dropButton;
	public TextView equalButton;
	public TextView addButton;
	public TextView cutButton;
	public TextView rideButton;
	public TextView divisionButton;
	public TextView processText;
	public TextView resultText;
	public ScrollView processContainer;

	public Context activityContext;
	public double accumulator = 0.0;// 累加器
	public String currentInput = "";// 输入信息,空即还没有操作数
	public boolean decimalEntered = false;// 是否已经按过小数点按钮
	public int pendingOperator = 0;// 面临的操作:0无,1加号,2减号,3乘号,4除号
	public boolean resultShown = false;// 结果是否已经显示

	/**
	 * After a result, input is refused until AC. A typed leading "0" is replaced by the next digit;
	 * a second "0" is not echoed.
	 */
	public static void appendInput(CalculatorToolActivity activity, String s) {
		if (activity.resultShown) {// 当结果显示之后不可再进行按钮的输入
			Toast.makeText(activity, "如要输入数字请进行ac操作", Toast.LENGTH_SHORT).show();
		} else {
			if (activity.currentInput.equals("0") && !s.equals(".")) {// 前导0由下一个数字替换，不要非法的.进来
				activity.currentInput = s;
				if (!activity.currentInput.equals("0")) {// 只显示0就够了，显示的前导0也换成这个数字
					String shown = activity.processText.getText().toString();
					// Example: shown "12 + 0" with s "7" becomes "12 + 7".
					activity.processText.setText(shown.substring(0, shown.length() - 1) + s);
				}
			} else {
				// A dot with no operand stores "0" and shows "0."; the append below then makes
				// currentInput "0." as well.
				if (s.equals(".") && activity.currentInput.isEmpty()) {
					activity.processText.setText(activity.processText.getText().toString() + "0" + s);
					activity.currentInput = "0";
				} else {
					activity.processText.setText(activity.processText.getText().toString() + s);
				}

				activity.currentInput = activity.currentInput + s;
			}
		}
	}

	public static void applyOperator(CalculatorToolActivity activity, int operator) {
		// An empty currentInput means no operand yet. An operator is refused then unless a result
		// is showing.
		if (activity.currentInput.isEmpty() && !activity.resultShown) {
			Toast.makeText(activity, "此刻输入符号是非法的奥", Toast.LENGTH_SHORT).show();
		} else {
			try {
				switch (operator) {
					case 1:
						activity.processText.setText(activity.processText.getText().toString() + " + ");
						break;
					case 2:
						activity.processText.setText(activity.processText.getText().toString() + " - ");
						break;
					case 3:
						activity.processText.setText(activity.processText.getText().toString() + " * ");
						break;
					case 4:
						activity.processText.setText(activity.processText.getText().toString() + " ÷ ");
						break;
				}

				// After equals the pending code is 5, which no case matches. The accumulator is
				// kept as is, so an operator pressed on a shown result continues from that result.
				switch (activity.pendingOperator) {
					case 0:
						// Example 3 + 4 =: pressing + loads 3.0, and = adds 4 to give 7.0, shown
						// as "7.0" because a double concatenated with a string keeps its decimal.
						activity.accumulator = Double.valueOf(activity.currentInput);
						break;
					case 1:
						activity.accumulator = activity.accumulator + Double.valueOf(activity.currentInput);
						break;
					case 2:
						activity.accumulator = activity.accumulator - Double.valueOf(activity.currentInput);
						break;
					case 3:
						activity.accumulator = activity.accumulator * Double.valueOf(activity.currentInput);
						break;
					case 4:
						// Double division by 0 yields Infinity or NaN rather than throwing, and
						// that value is what gets shown.
						activity.accumulator = activity.accumulator / Double.valueOf(activity.currentInput);
						break;
				}

				// Equals shows the accumulator in resultText and appends " = value" to the process
				// line. Any other operator clears resultShown, so digits are accepted again.
				if (operator == 5) {
					activity.resultText.setText(activity.accumulator + "");
					activity.processText.setText(activity.processText.getText().toString() + " = " + activity.accumulator);
					activity.resultShown = true;
				} else {
					activity.resultShown = false;
				}

				// The operator becomes pending, applied when the next operator or = arrives.
				activity.pendingOperator = operator;
				activity.currentInput = "";
				activity.decimalEntered = false;
			} catch (Throwable exception) {
				exception.printStackTrace();
			}
		}
	}

	/**
	 * Operator codes: 1 add, 2 subtract, 3 multiply, 4 divide, 5 equals.
	 */
	public final void bindOperatorKey(int operator, View key) {
		key.setOnClickListener(new CalculatorDigitInputListener(this, operator));
	}

	/**
	 * which is the digit text, "0" to "9", handed to the key's listener.
	 */
	public final void bindDigitKey(String which, View key) {
		key.setOnClickListener(new CalculatorStringInputListener(this, which));
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.calculator_tool_layout);

		activityContext = this;

		key1 = findViewById(R.id.key_1);
		bindDigitKey("1", key1);

		key2 = findViewById(R.id.key_2);
		bindDigitKey("2", key2);

		key3 = findViewById(R.id.key_3);
		bindDigitKey("3", key3);

		key4 = findViewById(R.id.key_4);
		bindDigitKey("4", key4);

		key5 = findViewById(R.id.key_5);
		bindDigitKey("5", key5);

		key6 = findViewById(R.id.key_6);
		bindDigitKey("6", key6);

		key7 = findViewById(R.id.key_7);
		bindDigitKey("7", key7);

		key8 = findViewById(R.id.key_8);
		bindDigitKey("8", key8);

		key9 = findViewById(R.id.key_9);
		bindDigitKey("9", key9);

		key0 = findViewById(R.id.key_0);
		bindDigitKey("0", key0);

		dropButton = findViewById(R.id.key_drop);
		dropButton.setOnClickListener(new CalculatorDotListener(this));

		equalButton = findViewById(R.id.key_equal);// 等于
		bindOperatorKey(5, equalButton);

		addButton = findViewById(R.id.key_add);// 加法运算
		bindOperatorKey(1, addButton);

		cutButton = findViewById(R.id.key_cut);// 减法运算
		bindOperatorKey(2, cutButton);

		rideButton = findViewById(R.id.key_ride);// 乘法运算
		bindOperatorKey(3, rideButton);

		divisionButton = findViewById(R.id.key_division);// 除法运算
		bindOperatorKey(4, divisionButton);

		// These two views are assigned after the listeners are created; the helpers read them only
		// when a key is clicked, after onCreate has finished.
		processText = findViewById(R.id.text_process);// 输入过程
		resultText = findViewById(R.id.result_text);// 计算结果

		acButton = findViewById(R.id.key_ac);// 归零
		acButton.setOnClickListener(new CalculatorClearListener(this));

		processContainer = findViewById(R.id.text_process_container);// 计算过程

		ImageView backIcon = findViewById(R.id.theme_back);
		backIcon.setOnClickListener(new CalculatorCloseListener(this));

		ImageView imageCopy = findViewById(R.id.key_copy);// 复制
		imageCopy.setOnClickListener(new CalculatorCopyListener(this));
	}
}
