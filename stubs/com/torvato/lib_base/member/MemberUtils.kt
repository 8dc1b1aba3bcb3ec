// Stand-in for the membership service, which is not rebuilt here: it answers "not a member", so a
// gated function only toasts. Only a test's own call may set isMember.
package com.torvato.lib_base.member

import android.content.Context
import android.widget.Toast

object MemberUtils {
    /** Whether the user is a member. No part of the app sets it; a test may. */
    var isMember = false

    /** Runs [block] for a member; anyone else is told that [funcName] needs membership. */
    fun checkFuncEnableV2(context: Context, funcName: String, block: () -> Unit) {
        if (isMember) {
            block()
        } else {
            Toast.makeText(context, "该功能需要开通会员", Toast.LENGTH_SHORT).show()
        }
    }
}
