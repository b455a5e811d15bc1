/*
 * Room database holding only the heat map table; its type converter lets the currency map be
 * stored as a column.
 */
package com.rentetia.heat_map.data.local

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import com.rentetia.heat_map.data.local.entity.HeatMapEntity
import com.rentetia.heat_map.data.local.entity.MapCurrencyTypeConverter

@Database(
    entities = [HeatMapEntity::class],
    version = 1
)
@TypeConverters(MapCurrencyTypeConverter::class)
abstract class HeatMapDatabase : RoomDatabase() {

    /**
     * Room generates this getter's implementation.
     */
    abstract val dao: HeatMapDao

}
