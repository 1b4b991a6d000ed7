// Stand-in for com.contrarywind.interfaces.IPickerViewData (library not served by any registry):
// only the members this app calls.
package com.contrarywind.interfaces;

/** An item that names itself for display in a picker wheel. */
public interface IPickerViewData {

    String getPickerViewText();
}
