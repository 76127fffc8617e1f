package com.obnevio.general_framework.ui.dialog

import android.content.Context

/**
 * 隐私政策 (login_text5) 链接: opens the privacy page, openType "privacytext".
 */
class ClickableSpan2(context: Context) : ClickableSpan1(context, "privacytext")
