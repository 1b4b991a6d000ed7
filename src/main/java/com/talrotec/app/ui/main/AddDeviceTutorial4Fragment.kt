/*
 * Binds a static layout to MainViewModel and adds no behaviour, because afterCreate is empty and
 * getLayoutId only returns the layout resource.
 */
package com.talrotec.app.ui.main

import com.talrotec.app.R
import com.talrotec.app.base.BaseMvvmFragment
import com.talrotec.app.databinding.FragmentAddDeviceTutorial4Binding
import com.talrotec.app.viewmodel.MainViewModel

class AddDeviceTutorial4Fragment : BaseMvvmFragment<MainViewModel, FragmentAddDeviceTutorial4Binding>() {

    override fun afterCreate() {
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_add_device_tutorial4
    }
}
