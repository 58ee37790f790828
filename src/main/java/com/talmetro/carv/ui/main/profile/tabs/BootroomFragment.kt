package com.talmetro.carv.ui.main.profile.tabs

import android.os.Bundle
import android.view.View

import com.talmetro.carv.ui.util.RecyclerFragment
import com.talmetro.carv.ui.util.RecyclerViewConfig
import com.talmetro.carv.ui.util.greyBg

/**
 * A null config stays null. Only a supplied config is copied, with hasVerticalGap forced to
 * true.
 */
open class BootroomFragment(
    name : String? = null,
    config: RecyclerViewConfig? = null
) : RecyclerFragment(name, config?.copy(hasVerticalGap = true)) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        recyclerView.greyBg()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
