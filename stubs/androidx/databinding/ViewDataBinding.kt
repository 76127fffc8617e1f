// Stand-in for androidx.databinding's ViewDataBinding (databinding-runtime is not served): only a
// type bound of BaseImgFragment.
package androidx.databinding

abstract class ViewDataBinding
