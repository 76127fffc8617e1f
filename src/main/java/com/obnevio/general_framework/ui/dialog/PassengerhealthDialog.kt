/*
 * Records a passenger's body temperature with two wheel pickers and a photo, and hands both to a
 * registered callback. The first wheel picks the whole degrees and the second the tenth digit;
 * each selection updates a string field and refreshes a preview label. Tapping the image asks the
 * callback to open a camera, and setImg shows the returned photo and enables the submit button.
 * Pressing that button sends the joined temperature. Each callback use goes through a safe call,
 * so the callback has to be set beforehand.
 */
package com.obnevio.general_framework.ui.dialog

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.WindowManager
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.github.gzuliyujiang.wheelview.contract.OnWheelChangedListener
import com.github.gzuliyujiang.wheelview.widget.WheelView
import com.obnevio.driver.R
import com.obnevio.general_framework.interfaces.GetPassengerBoardinghealthCallBack
import java.io.File
import java.util.Arrays

/**
 * 乘客体温登记
 */
class PassengerhealthDialog(
    context: Context) : Dialog(context, R.style.dialog) {

    private var mGetPassengerBoardinghealthCallBack: GetPassengerBoardinghealthCallBack? = null

    /**
     * The values are kept as strings and joined as whole + "." + tenth, so the defaults give 36.0.
     * The whole-degree default matches position 0 of the first wheel.
     */
    private var temperatureWhole="36"
    private var temperatureTenth="0"

    init {
        setContentView(R.layout.dialog_passenger_boarding_healthy)
        window?.setGravity(Gravity.BOTTOM)
        window?.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.WRAP_CONTENT
        )
        // This only asks for the photo; the picture itself comes back through setImg.
        findViewById<ImageView>(R.id.green_img_add_imv_healthy).setOnClickListener {
            mGetPassengerBoardinghealthCallBack?.setCamera()
        }

        // For example, it sends "37.5" after the first wheel picked 37 and the second picked 5,
        // and "36.0" if neither wheel was moved.
        findViewById<Button>(R.id.btn_lf_get_phone_code).setOnClickListener {
            mGetPassengerBoardinghealthCallBack?.setHealth(temperatureWhole+"."+temperatureTenth)
        }
        /**************  体温  选择器*****************/
        findViewById<WheelView>(R.id.wheeldushu).setData(Arrays.asList("36","37"));
        findViewById<WheelView>(R.id.wheeldushu).setDefaultPosition(0)
        findViewById<WheelView>(R.id.wheeldushu).setOnWheelChangedListener(object : OnWheelChangedListener{
            override fun onWheelScrolled(view: WheelView, offset: Int) {
            }

            override fun onWheelScrollStateChanged(view: WheelView, state: Int) {
            }

            // formatItem gives the text of the chosen item, which replaces the whole-degree part.
            // The label then reads like 37度0, with the tenth digit after the unit.
            override fun onWheelSelected(view: WheelView, position: Int) {
                temperatureWhole=view.formatItem(position)
                findViewById<TextView>(R.id.textView2).setText(temperatureWhole+"度"+temperatureTenth  )
            }

            override fun onWheelLoopFinished(view: WheelView) {
            }

        })

        // The ten digits 0 to 9 give one decimal place, so the reachable range is 36.0 to 37.9.
        findViewById<WheelView>(R.id.wheeldushu2).setData(Arrays.asList("0","1","2","3","4","5","6","7","8","9"));
        findViewById<WheelView>(R.id.wheeldushu2).setOnWheelChangedListener(object : OnWheelChangedListener{
            override fun onWheelScrolled(view: WheelView, offset: Int) {
            }

            override fun onWheelScrollStateChanged(view: WheelView, state: Int) {

            }

            override fun onWheelSelected(view: WheelView, position: Int) {
                temperatureTenth=view.formatItem(position)
                findViewById<TextView>(R.id.textView2).setText(temperatureWhole+"度"+temperatureTenth )
            }

            override fun onWheelLoopFinished(view: WheelView) {
            }

        })


    }

    fun setPassengerBoardinghealthCallBack(callback: GetPassengerBoardinghealthCallBack){
        this.mGetPassengerBoardinghealthCallBack=callback
    }

    /**
     * Glide loads the File asynchronously and shows it with corners rounded by 5 pixels. The
     * submit button is enabled right away, without waiting for the load to finish.
     */
    fun setImg(file: File) {
        Glide.with(context).load(file).apply(RequestOptions.bitmapTransform(RoundedCorners(5))).into(findViewById<ImageView>(R.id.green_img_add_imv_healthy))
        findViewById<Button>(R.id.btn_lf_get_phone_code).setEnabled(true)
    }

}
