/*
 * Creates the platform SQLiteOpenHelper for a FrameworkOpenHelper from its context, name,
 * callback, data-loss flag and write-ahead-logging setting.
 */
package app.sqlite

import android.database.sqlite.SQLiteOpenHelper
import java.io.File

class OpenHelperCreator(
    val owner: FrameworkOpenHelper,
) : () -> SQLiteOpenHelper {

    override fun invoke(): SQLiteOpenHelper {
        // A named database with noBackupDirectory set is opened by absolute path under
        // noBackupFilesDir, e.g. name "app.db" gives noBackupFilesDir/app.db; a null name always
        // takes the else branch.
        val helper = if (owner.name != null && owner.noBackupDirectory) {
            val openHelper = FrameworkOpenHelper.OpenHelper(
                owner.context,
                File(
                    owner.context.noBackupFilesDir,
                    owner.name,
                ).absolutePath,
                FrameworkOpenHelper.Callback(null),
                owner.callback,
                owner.allowDataLoss
            )
            openHelper
        } else {
            // Let the SQLiteOpenHelper compute a path for the input name.
            FrameworkOpenHelper.OpenHelper(
                owner.context,
                owner.name,
                FrameworkOpenHelper.Callback(null),
                owner.callback,
                owner.allowDataLoss
            )
        }
        // Write-ahead logging is set after construction and applies to both branches.
        helper.setWriteAheadLoggingEnabled(owner.writeAheadLogging)
        return helper
    }
}
