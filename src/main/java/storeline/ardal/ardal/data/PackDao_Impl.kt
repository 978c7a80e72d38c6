package storeline.ardal.ardal.data

import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import app.data.database.QueryFunction
import app.data.database.RelationDao
import app.data.database.SingleEntityLoader
import app.data.models.PackEntity

@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class PackDao_Impl(
    __db: RoomDatabase,
) : RelationDao(__db) {

    public override suspend fun saveSequenceInput(pack: PackEntity) {
        performSuspending(__db, false, true) { _connection ->
            packInsertAdapter.insert(_connection, pack)
        }
    }

    public override suspend fun getSequenceInputById(packId: Int): PackEntity? =
        performSuspending(__db, true, false, SingleEntityLoader(packId, this, 1)) as PackEntity?

    public override suspend fun deleteSequenceInputCrossRefs(id: Int) {
        performSuspending(__db, false, true, QueryFunction(id, 4))
    }

    public override suspend fun insertSequenceChoices(packs: List<PackEntity>) {
        performSuspending(__db, false, true) { _connection ->
            packInsertAdapter.insert(_connection, packs)
        }
    }

    public override suspend fun deleteAll() {
        val _sql: String = "DELETE FROM packEntity WHERE packId > 22"
        performSuspending(__db, false, true) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                _stmt.step()
            } finally {
                _stmt.close()
            }
        }
    }
}
