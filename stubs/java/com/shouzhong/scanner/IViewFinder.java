// Stand-in for com.shouzhong.scanner.IViewFinder (library not served by any registry): only what this
// app uses. The app's finder (com.talrotec.app.views.ScanViewFinder) is a View drawn over the scanner's
// preview; ScannerView.setViewFinder adds it as that overlay. The app calls no member of the finder
// through this type, so the interface declares none.
package com.shouzhong.scanner;

public interface IViewFinder {
}
