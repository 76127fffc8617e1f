/*
 * Collects a passenger's boarding verification code in a sheet at the bottom through a PhoneCode
 * input and passes the finished code to a registered callback. When the input reports completion,
 * the code goes to the callback and the keyboard is hidden. The caller can then mark the entry as
 * wrong with setErrorTextStyle. The keyboard is requested while the dialog is being constructed.
 */
package com.obnevio.general_framework.ui.dialog

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import com.obnevio.driver.R
import com.obnevio.general_framework.interfaces.GetPassengerBoardingVerificationCallBack
import com.obnevio.general_framework.widget.PhoneCode

/**
 * 乘客上车验证码输入
 */
class PassengerBoardingVerificationDialog(
    context: Context) : Dialog(context, R.style.dialog) {

    /**
     * This stays null until setPassengerBoardingVerificationCallBack is called, and the safe call
     * drops any code completed before then.
     */
    private var mGetPassengerBoardingVerificationCallBack: GetPassengerBoardingVerificationCallBack? = null
    init {
        setContentView(R.layout.dialog_passenger_boarding_verification)
        window?.setGravity(Gravity.BOTTOM)
        window?.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.WRAP_CONTENT
        )

        findViewById<PhoneCode>(R.id.phoneCode)?.setOnInputListener(object :
            PhoneCode.OnInputListener {
            // Runs when PhoneCode reports a complete code. The callback is invoked first, and then
            // the keyboard is hidden using the input's window token.
            override fun onSucess(code: String) {
                mGetPassengerBoardingVerificationCallBack?.setPhoneNumber(code)
                hideInputMethod(context, findViewById<PhoneCode>(R.id.phoneCode))
            }

            override fun onInput() {

            }

        })

        findViewById<PhoneCode>(R.id.phoneCode)?.showSoftInput()
        

    }

    fun setPassengerBoardingVerificationCallBack(callback: GetPassengerBoardingVerificationCallBack){
        this.mGetPassengerBoardingVerificationCallBack=callback
    }

    /**
     * 隐藏键盘
     * @param context
     * @param view
     */
    private fun hideInputMethod(context: Context?, view: View?) {
        // If either argument is null, the keyboard is not hidden. Flag 0 asks InputMethodManager
        // to hide it with no extra conditions.
        if (context != null && view != null) {
            val imm =
                context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(view.windowToken, 0)
        }
    }

    /**
     * 改变phoneCode为失败样式
     */
    fun setErrorTextStyle() {
        findViewById<PhoneCode>(R.id.phoneCode)?.setErrorTextStyle()
    }
}
