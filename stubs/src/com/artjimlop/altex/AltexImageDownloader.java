/*
 * STAND-IN for com.artjimlop.altex.AltexImageDownloader (altex-image-downloader), a small library
 * that no registry here serves. Not the library's code, but it does the real work: it hands the URL
 * to the system DownloadManager, which saves it in the public Pictures folder.
 */
package com.artjimlop.altex;

import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;

public class AltexImageDownloader {

    /**
     * Enqueues imageUrl with the DownloadManager. The file keeps the URL's last path segment as its
     * name and goes to Pictures/, or to Pictures/downloadSubfolder/ when downloadSubfolder is not empty.
     */
    public static void writeToDisk(Context context, String imageUrl, String downloadSubfolder) {
        Uri uri = Uri.parse(imageUrl);
        String fileName = uri.getLastPathSegment();
        String subPath = (downloadSubfolder == null || downloadSubfolder.isEmpty())
                ? fileName : downloadSubfolder + "/" + fileName;

        DownloadManager.Request request = new DownloadManager.Request(uri);
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_PICTURES, subPath);

        DownloadManager downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        downloadManager.enqueue(request);
    }
}
