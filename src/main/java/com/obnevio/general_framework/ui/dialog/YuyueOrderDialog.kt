/*
 * Shows a bottom, full-width order popup in one of three modes picked by the type argument: 1 for
 * a reservation order, 2 for a grabbed order, 3 for a cancelled reservation. The constructor fills
 * the order's time, addresses, mileage, pickup distance and estimated price from the bean, then
 * starts a one-second countdown that relabels a button and dismisses the dialog when it ends.
 * Callers attach one click listener to all the buttons through setOnclickListener, and may call
 * setOrdering to show an in-progress state that closes itself after one second.
 */
package com.obnevio.general_framework.ui.dialog

import android.app.Dialog
import android.content.Context
import android.os.CountDownTimer
import android.view.Gravity
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import com.kpcx.kplibrary.KPSDK
import com.obnevio.driver.R
import com.obnevio.general_framework.bean.MqttResponesBean
import com.obnevio.general_framework.util.Tools
import com.tencent.map.geolocation.TencentLocationUtils
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Timer
import java.util.TimerTask

class YuyueOrderDialog(context: Context, type: Int, bean: MqttResponesBean) : Dialog(context, R.style.dialog) {
    /**
     * Countdown length in milliseconds; each mode sets its own value before TimerCountDown,
     * because the timer reads it only when it is created. A type other than 1, 2 or 3 starts no
     * countdown, so the dialog stays open and every section keeps its layout default.
     */
    private var timelong: Int = 5000

    /**
     * Holds the running countdown; TimerCountDown starts one only while this is null, which stops
     * a second timer from starting.
     */
    private var countDownTimer: CountDownTimer? = null

    init {
        setContentView(R.layout.dialog_yuyue_order)
        window?.setGravity(Gravity.BOTTOM) //可以指定弹窗位置
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

        when(type){
            1 -> {
                //预约
                findViewById<LinearLayout>(R.id.linearLayout3).setVisibility(VISIBLE)
                findViewById<LinearLayout>(R.id.linearLayout4).setVisibility(GONE)
                findViewById<LinearLayout>(R.id.ll_distance_tip).setVisibility(VISIBLE)
                findViewById<LinearLayout>(R.id.ll_price_tip).setVisibility(VISIBLE)
                findViewById<TextView>(R.id.order_yuyue_title).setText("预约单")
                timelong = 10000
                TimerCountDown(type)
            }
            2 -> {
                //抢到单
                findViewById<LinearLayout>(R.id.linearLayout4).setVisibility(VISIBLE)
                findViewById<LinearLayout>(R.id.linearLayout3).setVisibility(GONE)
                findViewById<LinearLayout>(R.id.ll_distance_tip).setVisibility(VISIBLE)
                findViewById<LinearLayout>(R.id.ll_price_tip).setVisibility(VISIBLE)
                findViewById<TextView>(R.id.order_yuyue_title).setText("抢单成功")
                timelong = 3000
                TimerCountDown(type)
            }
            3 -> {
                //预约单取消
                findViewById<TextView>(R.id.order_yuyue_title).setText("预约单取消")
                findViewById<LinearLayout>(R.id.linearLayout4).setVisibility(VISIBLE)
                findViewById<LinearLayout>(R.id.linearLayout3).setVisibility(GONE)
                findViewById<LinearLayout>(R.id.ll_distance_tip).setVisibility(GONE)
                findViewById<LinearLayout>(R.id.ll_price_tip).setVisibility(GONE)
                timelong = 5000
                TimerCountDown(type)
            }
        }

        //时间和出发地
        findViewById<TextView>(R.id.time_today_tv).setText(getDateToString(bean.departureTime.toLong(),"yyyy-MM-dd HH:mm:ss"))
        findViewById<TextView>(R.id.start_adress_tv).setText(bean.fromAddress)
        //预计里程
        findViewById<TextView>(R.id.textView8).setText(bean.distance + "公里")
        //目的地
        findViewById<TextView>(R.id.end_adress_tv).setText(bean.toAddress)

        // With no current location the origin falls back to 0.0, 0.0, so the pickup distance is
        // then measured from that point.
        val slat = if (KPSDK.getMapLocation() != null) KPSDK.getMapLocation().lat else 0.0
        val slng = if (KPSDK.getMapLocation() != null) KPSDK.getMapLocation().lng else 0.0
        // The distance in meters is divided by 1000 to give kilometers; for example 1500 m becomes
        // 1.5, which the next line formats as "1.50".
        val distance = TencentLocationUtils.distanceBetween(slat, slng, bean.fromLat, bean.fromLng) / 1000
        val distancestr = String.format("%.2f", distance)
        findViewById<TextView>(R.id.tv_distance).setText(distancestr + "km")
        //代估价格
        val price = bean.driverEstimateFee.toIntOrNull() ?: 0
        findViewById<TextView>(R.id.tv_price).setText("${Tools.getDecimalF(price / 100f, "0.##")}元")
    }


    /**
     * Formats an epoch-millisecond timestamp with the given pattern, in the device's default time
     * zone and locale.
     */
    fun getDateToString(milSecond: Long, pattern: String): String {
        val date = Date(milSecond)
        val format = SimpleDateFormat(pattern)
        return format.format(date)
    }

    /**
     * Switches to the in-progress layout and closes the dialog after one second. The TimerTask
     * runs on the Timer's own thread, and cancelling the Timer after dismiss lets that thread end.
     */
    fun setOrdering(){
        findViewById<LinearLayout>(R.id.linearLayout4).setVisibility(VISIBLE)
        findViewById<LinearLayout>(R.id.linearLayout3).setVisibility(GONE)
        findViewById<Button>(R.id.ok_btn).setText("抢单中..")
        val timer = Timer()
        timer.schedule(object : TimerTask() {
            override fun run() {
                dismiss()
                timer.cancel()
            }
        }, 1000)
    }

    /**
     * Attaches one listener to all three buttons, so the listener has to tell them apart by view
     * id; a button the layout lacks is skipped.
     */
    fun setOnclickListener(listener: View.OnClickListener){
        if (findViewById<Button>(R.id.grab_order_btn) != null){
            findViewById<Button>(R.id.grab_order_btn).setOnClickListener(listener)
        }
        if (findViewById<Button>(R.id.clean_order_btn) != null){
            findViewById<Button>(R.id.clean_order_btn).setOnClickListener(listener)
        }
        if(findViewById<Button>(R.id.ok_btn) != null){
            findViewById<Button>(R.id.ok_btn).setOnClickListener(listener)
        }
    }

    /**
     * Builds the countdown for the given mode: mode 1 labels the close button, while modes 2 and 3
     * label the OK button. Ticks come once per second. The label shows integer seconds, so 9999 ms
     * remaining reads as 9.
     */
    fun TimerCountDown(type: Int){
        when(type){
            1 -> {
                if(countDownTimer == null){
                    // The reservation countdown runs for timelong, which is 10000 ms here.
                    countDownTimer = object : CountDownTimer(timelong.toLong(), 1000) {
                        override fun onTick(millisUntilFinished: Long) {
                            val btn = findViewById<Button>(R.id.clean_order_btn)
                            if (btn != null){
                                btn.setText("关闭(" + (millisUntilFinished / 1000) + ")")
                            }
                        }
                        override fun onFinish() {
                            // When time runs out, the plain label is restored and the dialog is
                            // dismissed. The field is then cleared so that a later call could
                            // start a new countdown.
                            try {
                                val btn = findViewById<Button>(R.id.clean_order_btn)
                                if (btn != null){
                                    btn.setText("关闭")
                                }
                                dismiss()
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                            countDownTimer?.cancel()
                            countDownTimer = null
                        }
                    }
                    countDownTimer!!.start()
                }
            }
            2 -> {
                if(countDownTimer == null){
                    // Same flow as mode 1, but on the OK button with the 3000 ms length set for a
                    // grabbed order.
                    countDownTimer = object : CountDownTimer(timelong.toLong(), 1000) {
                        override fun onTick(millisUntilFinished: Long) {
                            val btn = findViewById<Button>(R.id.ok_btn)
                            if (btn != null){
                                btn.setText("知道了(" + (millisUntilFinished / 1000) + ")")
                            }
                        }
                        override fun onFinish() {
                            try {
                                val btn = findViewById<Button>(R.id.ok_btn)
                                if (btn != null){
                                    btn.setText("知道了")
                                }
                                dismiss()
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                            countDownTimer?.cancel()
                            countDownTimer = null
                        }
                    }
                    countDownTimer!!.start()
                }
            }
            3 -> {
                if(countDownTimer == null){
                    // Same as mode 2, using the 5000 ms length set for a cancelled reservation.
                    countDownTimer = object : CountDownTimer(timelong.toLong(), 1000) {
                        override fun onTick(millisUntilFinished: Long) {
                            val btn = findViewById<Button>(R.id.ok_btn)
                            if (btn != null){
                                btn.setText("知道了(" + (millisUntilFinished / 1000) + ")")
                            }
                        }
                        override fun onFinish() {
                            try {
                                val btn = findViewById<Button>(R.id.ok_btn)
                                if (btn != null){
                                    btn.setText("知道了")
                                }
                                dismiss()
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                            countDownTimer?.cancel()
                            countDownTimer = null
                        }
                    }
                    countDownTimer!!.start()
                }
            }
        }

    }

    /**
     * Stops any running countdown so that no further ticks change the labels once the dialog is
     * closed. The field is not cleared here.
     */
    override fun dismiss() {
        super.dismiss()
        countDownTimer?.cancel()
    }

}
