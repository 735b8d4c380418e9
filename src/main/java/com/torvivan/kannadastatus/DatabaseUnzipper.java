/*
 * Copies the zip archive kannadastatus.zip from the app assets into the app's databases directory.
 * If the archive is encrypted, it then extracts it there, using the password returned by
 * Md5Hasher.getAppHash for this context. extractDatabase returns true only when an encrypted
 * archive was extracted without a ZipException. An unencrypted archive, or a failure to open or
 * extract it, gives false.
 */
package com.torvivan.kannadastatus;

import android.content.Context;

import net.lingala.zip4j.core.ZipFile;
import net.lingala.zip4j.exception.ZipException;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class DatabaseUnzipper {
    Context context;
    boolean copied = false;

    public DatabaseUnzipper(Context context) {
        this.context = context;
    }

    // Copies the zipped database out of the assets and extracts it next to the copy.
    public boolean extractDatabase() throws IOException {
        InputStream stream = context.getAssets().open("kannadastatus.zip");
        OutputStream out = new FileOutputStream("/data/data/com.torvivan.kannadastatus/databases/kannadastatus.zip");
        byte[] buffer = new byte[1024];
        int length;
        // Copies in 1 KB chunks; read returns -1 at end of stream, which ends the loop.
        while ((length = stream.read(buffer)) > 0) {
            out.write(buffer, 0, length);
        }
        out.flush();
        out.close();
        stream.close();
        ZipFile zipFile = null;
        try {
            // Opening has its own try block so that a ZipException returns false at once, before
            // isEncrypted could be called on a null zipFile.
            zipFile = new ZipFile("/data/data/com.torvivan.kannadastatus/databases/kannadastatus.zip");
        } catch (ZipException ex) {
            copied = false;
            ex.printStackTrace();
            return copied;
        }
        try {
            if (zipFile.isEncrypted()) {
                zipFile.setPassword(Md5Hasher.getAppHash(this.context));
                zipFile.extractAll("/data/data/com.torvivan.kannadastatus/databases/");
                // Reached only when zipFile.isEncrypted() is true and neither following call throws ZipException.
                copied = true;
            }
        } catch (ZipException e) {
            e.printStackTrace();
        }
        return copied;
    }
}
