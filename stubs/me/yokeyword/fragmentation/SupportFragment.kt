// Stand-in for the Fragmentation library's SupportFragment (no registry serves it): the hosting
// activity as _mActivity, and start() to open a page over this one.
package me.yokeyword.fragmentation

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

open class SupportFragment : Fragment() {
    var _mActivity: FragmentActivity? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        _mActivity = requireActivity()
    }

    /** Opens toFragment over this page in the same container; back returns here. */
    fun start(toFragment: SupportFragment) {
        parentFragmentManager.beginTransaction()
            .add(id, toFragment)
            .hide(this)
            .addToBackStack(null)
            .commit()
    }
}
