/*
 * Binds a static layout to MainViewModel with no added behaviour: afterCreate is empty, and
 * onResume only calls the superclass implementation before returning.
 */
package com.talrotec.app.ui.main

import com.talrotec.app.R
import com.talrotec.app.base.BaseMvvmFragment
import com.talrotec.app.databinding.FragmentAddDeviceTutorial2Binding
import com.talrotec.app.viewmodel.MainViewModel

class AddDeviceTutorial2Fragment : BaseMvvmFragment<MainViewModel, FragmentAddDeviceTutorial2Binding>() {

    override fun afterCreate() {
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_add_device_tutorial2
    }

    override fun onResume() {
        super.onResume()

    }
}
