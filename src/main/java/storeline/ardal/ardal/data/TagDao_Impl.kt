package storeline.ardal.ardal.data

import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import app.data.database.CollectionDao2
import app.data.database.QueryFunction
import app.data.models.UserTagEntity
import app.data.models.UserTagJournalEntryCrossReference

@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class TagDao_Impl(
    __db: RoomDatabase,
) : CollectionDao2(__db) {

    public override suspend fun getAllUserTags(): List<UserTagEntity> {
        val _sql: String = "SELECT * FROM user_tag"
        return performSuspending(__db, true, false) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_stmt, "userId")
                val _columnIndexOfTag: Int = getColumnIndexOrThrow(_stmt, "tag")
                val _result: MutableList<UserTagEntity> = mutableListOf()
                while (_stmt.step()) {
                    _result.add(
                        UserTagEntity(
                            userId = _stmt.getLong(_columnIndexOfUserId).toInt(),
                            tag = _stmt.getText(_columnIndexOfTag),
                        )
                    )
                }
                _result
            } finally {
                _stmt.close()
            }
        }
    }

    public override suspend fun getEntriesForTag(userTagId: Int): List<UserTagJournalEntryCrossReference> =
        performSuspending(__db, true, false, QueryFunction(userTagId, 9)) as List<UserTagJournalEntryCrossReference>

    public override suspend fun getUserTagsForPrompt(id: Int): List<UserTagJournalEntryCrossReference> =
        performSuspending(__db, true, false, QueryFunction(id, 6)) as List<UserTagJournalEntryCrossReference>

    public override suspend fun saveUserTag(tag: UserTagEntity) {
        performSuspending(__db, false, true) { _connection ->
            userTagInsertAdapter.insert(_connection, tag)
        }
    }

    public override suspend fun updateUserTag(tag: UserTagEntity) {
        performSuspending(__db, false, true) { _connection ->
            userTagUpdateAdapter.handle(_connection, tag)
        }
    }

    public override suspend fun deleteCrossRefsForTag(userTagId: Int) {
        performSuspending(__db, false, true, QueryFunction(userTagId, 5))
    }

    public override suspend fun deleteUserTag(userTagId: Int) {
        performSuspending(__db, false, true, QueryFunction(userTagId, 7))
    }
}
