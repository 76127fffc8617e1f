package com.obnevio.general_framework.ui.activity

import android.os.Bundle
import android.view.KeyEvent
import com.obnevio.driver.R
import com.obnevio.general_framework.ui.fragment.user.CustomerService2Fragment
import kotlinx.android.synthetic.main.fragment_customer_service.view.*
import me.yokeyword.fragmentation.SupportActivity

/**
 * 启动页: shows the H5 page for the intent's "openType".
 */
class MainActivity : SupportActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        if (savedInstanceState == null) {
            loadRootFragment(R.id.fl_container, CustomerService2Fragment.newInstance(intent.getStringExtra("openType")))
        }
    }

    /**
     * The back key goes back in the page's history while it has one; then it closes the page.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        val fragment = supportFragmentManager.findFragmentById(R.id.fl_container)
        if (keyCode == KeyEvent.KEYCODE_BACK && fragment is CustomerService2Fragment && fragment.requireView().webview.canGoBack()) {
            fragment.onKeyDown(keyCode, event)
            return true
        }
        return super.onKeyDown(keyCode, event)
    }
}
