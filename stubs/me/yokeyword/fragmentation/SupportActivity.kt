// Stand-in for the Fragmentation library's SupportActivity (no registry serves it): an activity
// that shows its first page in a container.
package me.yokeyword.fragmentation

import androidx.fragment.app.FragmentActivity

open class SupportActivity : FragmentActivity() {
    fun loadRootFragment(containerId: Int, toFragment: SupportFragment) {
        supportFragmentManager.beginTransaction().replace(containerId, toFragment).commit()
    }
}
