// Stand-in for com.shouzhong.scanner.Callback (library not served by any registry): only the members this
// app calls. Receives what ScannerView recognised.
package com.shouzhong.scanner;

public interface Callback {
    void result(Result result);
}
