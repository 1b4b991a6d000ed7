// Stand-in for com.shouzhong.scanner.Result (library not served by any registry): only the members this
// app calls. One recognition: type says what was read (1 = an ID card, with data holding its fields as
// JSON), data the text read.
package com.shouzhong.scanner;

public class Result {
    public final int type;
    public final String data;

    public Result(int type, String data) {
        this.type = type;
        this.data = data;
    }

    @Override
    public String toString() {
        return "Result{type=" + type + ", data=" + data + "}";
    }
}
