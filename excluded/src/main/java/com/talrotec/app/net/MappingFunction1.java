/*
 * Puts thirteen unrelated one-argument calls behind Kotlin's Function1, so that one class can be
 * handed to any API that takes a single-argument function. The type code fixed in the constructor
 * selects both the target method and the cast applied to obj. The result of the target is returned
 * as is.
 */
package com.talrotec.app.net;

import com.talrotec.app.model.FileInfoModel;
import com.talrotec.app.model.UserModel;
import com.talrotec.app.ui.login.LoginChinaActivity;
import com.talrotec.app.ui.main.activity.AddNoteActivity;
import com.talrotec.app.ui.main.activity.PhotoAlbumDetailActivity;

import kotlin.jvm.functions.Function1;
import kotlin.time.InstantKt;

public final class MappingFunction1 implements Function1 {
    // Selects which function invoke calls
    public final int type;

    public MappingFunction1(int i) {
        this.type = i;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Code 0 passes a Byte to SslWhitelist.toHexByte, and code 1 passes a UserModel to
        // LoginChinaActivity.handleUserModel. Any code below 0 or above 11 reaches the default
        // branch.
        switch (this.type) {
            case 0:
                return SslWhitelist.toHexByte((Byte) obj);
            case 1:
                return LoginChinaActivity.handleUserModel((UserModel) obj);
            // Codes 2 through 5 all take a FileInfoModel and call separate AddNoteActivity
            // methods: 2 for audio, 3 for video, 4 for attachment and 5 for picture.
            case 2:
                return AddNoteActivity.fileInfoIdForAudio((FileInfoModel) obj);
            case 3:
                return AddNoteActivity.fileInfoIdForVideo((FileInfoModel) obj);
            case 4:
                return AddNoteActivity.fileInfoIdForAttachment((FileInfoModel) obj);
            case 5:
                return AddNoteActivity.fileInfoIdForPicture((FileInfoModel) obj);
            case 6:
                return PhotoAlbumDetailActivity.onNoOp((String) obj);
            // Code 6 passes a String to PhotoAlbumDetailActivity.onNoOp. Codes 7 to 11 and the
            // default each pass a Character to a different InstantKt method, so swapping two codes
            // silently changes which method runs.
            case 7:
                return InstantKt.f((Character) obj);
            case 8:
                return InstantKt.e((Character) obj);
            case 9:
                return InstantKt.a((Character) obj);
            case 10:
                return InstantKt.d((Character) obj);
            case 11:
                return InstantKt.c((Character) obj);
            default:
                return InstantKt.b((Character) obj);
        }
    }
}
