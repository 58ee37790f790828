/*
 * Shows a developer bottom sheet whose content is the static devdialog_leaderboard layout and
 * passes the name "Dev Dialog" to the base class. It adds no state, listeners or teardown beyond
 * the base class.
 */
package com.talmetro.carv.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.talmetro.carv.R
import com.talmetro.carv.nfr.BaseBottomSheetDialogFragment

class DevDialogLeaderboard : BaseBottomSheetDialogFragment("Dev Dialog")
{
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.devdialog_leaderboard, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
