package com.lorlelio.driver3.utils

import android.content.Context
import android.net.Uri
import android.provider.MediaStore
import java.io.File

class FileUtils {
    companion object {
        /**
         * A file path for a picked image: the file Uri's own path, the media store's DATA column,
         * or else a copy of the content in the cache dir. Null when the content cannot be opened.
         */
        fun getPath(context: Context, uri: Uri): String? {
            if ("file".equals(uri.scheme, ignoreCase = true)) return uri.path
            try {
                context.contentResolver.query(uri, arrayOf(MediaStore.Images.Media.DATA), null, null, null)?.use { cursor ->
                    val index = cursor.getColumnIndex(MediaStore.Images.Media.DATA)
                    if (index >= 0 && cursor.moveToFirst() && !cursor.isNull(index)) {
                        val path = cursor.getString(index)
                        if (File(path).canRead()) return path
                    }
                }
            } catch (e: Exception) {
                // providers without a DATA column fall through to the copy
            }
            val input = try {
                context.contentResolver.openInputStream(uri)
            } catch (e: Exception) {
                null
            } ?: return null
            val file = File.createTempFile("gallery_", ".jpg", context.cacheDir)
            input.use { source -> file.outputStream().use { source.copyTo(it) } }
            return file.absolutePath
        }
    }
}
