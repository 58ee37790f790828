/*
 * Builds the bug-reporting chooser dialog. Each reporting button hands a localized title to the
 * delegate's feedback or bug-report form and then dismisses the dialog. The dialog is already on
 * screen when it is returned.
 */
package com.talmetro.carv.ui.main.sensors.setupscreens.dialogs

import android.content.Context
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import com.afollestad.materialdialogs.customview.getCustomView
import com.talmetro.carv.R
import com.talmetro.carv.databinding.DialogBugReportingBinding
import com.talmetro.carv.nfr.InstabugDelegate
import com.talmetro.carv.ui.util.setOnSingleClickListener

fun bugReportingDialog(
    context: Context,
    instabugDelegate: InstabugDelegate
): MaterialDialog {

    val bugReportingDialog = MaterialDialog(context)

    bugReportingDialog.customView(R.layout.dialog_bug_reporting)
    // The binding is made from the view that customView just inflated, so these two steps must
    // stay in this order.
    val binding = DialogBugReportingBinding.bind(bugReportingDialog.getCustomView())

    // Only this option opens the feedback form. The other three reporting buttons open the
    // bug-reporting form and differ only in the title they pass.
    binding.buttonSuggestImprovement.setOnSingleClickListener {
        val bugTitle = context.getString(R.string.brd_suggest_improvement)
        instabugDelegate.showFeedbackForm(bugTitle)
        bugReportingDialog.dismiss()

    }

    binding.buttonReportIssue.setOnSingleClickListener {
        val bugTitle = context.getString(R.string.brd_report_issue)
        instabugDelegate.showBugReportingForm(bugTitle)
        bugReportingDialog.dismiss()
    }

    binding.buttonTesterFeedback.setOnSingleClickListener {
        val bugTitle = context.getString(R.string.brd_tester_feedback)
        instabugDelegate.showBugReportingForm(bugTitle)
        bugReportingDialog.dismiss()
    }

    binding.buttonRequestedByTeam.setOnSingleClickListener {
        val bugTitle = context.getString(R.string.brd_requested_by_team)
        instabugDelegate.showBugReportingForm(bugTitle)
        bugReportingDialog.dismiss()
    }

    // Cancel only dismisses and calls nothing on the delegate.
    binding.buttonCancel.setOnSingleClickListener {
        bugReportingDialog.dismiss()
    }

    bugReportingDialog.show()
    return bugReportingDialog
}
