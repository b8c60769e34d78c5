/*
 * Holds one offer as decoded by OfferRRODeserializer and lets it travel between Android components
 * as a Parcelable. The image helpers pick entries from files by their size_type. The status checks
 * combine the usableSince and usableUntil strings, the current time in the device zone,
 * usage.usable, usage.active_until and OfferUsageChecker.isUsageLimited. writeToParcel and
 * createFromParcel must handle the fields in the same order, because a Parcel stores no field
 * names.
 */
package no.dravanor.loyaltyapp.components.offers.api.rro

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.JsonAdapter
import no.dravanor.loyaltyapp.components.offers.api.serializer.OfferRRODeserializer
import no.dravanor.loyaltyapp.components.offers.tools.usage.OfferUsageChecker
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.OffsetDateTime
import org.threeten.bp.ZoneId

/**
 * Gson builds this type through OfferRRODeserializer. Only liked and usage are var, so only they
 * can change after construction.
 */
@JsonAdapter(OfferRRODeserializer::class)
data class OfferRRO(
        val id: Int,
        val externalUrl: String?,
        val usableSince: String?,
        val usableUntil: String?,
        val collectionIds: List<Int>,
        val tags: List<String>,
        val shops: List<String>,
        val files: List<FileRRO>,
        var liked: Boolean,
        val usageAuthorizationTokenRequired: Boolean,
        var usage: OfferUsageRRO,
        val display: OfferDisplayRRO,
        val rawSource: Map<String, Any>
) : Parcelable {

    /**
     * Height divided by width of the first BASE file, so 600 high by 800 wide gives 0.75, and 1.0
     * when there is no BASE file. Double division does not throw, so a zero width gives Infinity.
     */
    val imageRatio
        get() = files.firstOrNull { it.size_type == SizeType.BASE.nameValue }
                ?.let { it.height.toDouble() / it.width.toDouble() }
                ?: 1.0

    /**
     * URL of the same first BASE file that imageRatio reads, or null when there is none.
     */
    val largeImage
        get() = files.firstOrNull { it.size_type == SizeType.BASE.nameValue }?.let { it.url }


    val thumbnailImage
        get() = files.firstOrNull { it.size_type == SizeType.THUMBNAIL.nameValue }?.let { it.url }


    /**
     * The parsed offset is dropped and the wall-clock time is read in the device zone, so
     * 12:00+02:00 counts as 12:00 local. Returns false when usableUntil is null, and a malformed
     * string makes parse throw.
     */
    fun isExpired() = usableUntil?.let {
        val usableUntilDate = ZonedDateTime.of(OffsetDateTime.parse(it).toLocalDateTime(), ZoneId.systemDefault())
        ZonedDateTime.of(OffsetDateTime.now().toLocalDateTime(), ZoneId.systemDefault()).isAfter(usableUntilDate)
    } ?: false

    fun isFuture() = usableSince?.let {
        // Unlike isExpired, the start is converted to the same instant in the device zone, so its
        // offset is honoured.
        val usableSinceDate = OffsetDateTime.parse(it).atZoneSameInstant(ZoneId.systemDefault())
        ZonedDateTime.of(OffsetDateTime.now().toLocalDateTime(), ZoneId.systemDefault())
                .isBefore(usableSinceDate)
    } ?: false

    /**
     * With a start time, this is true only after the start, while not usable, with active_until
     * null, usage limited and not expired. With no start time, it is true when the offer is not
     * usable and usage is limited.
     */
    fun isSoldOut(): Boolean = usableSince?.let {
        val aHourBehind = OffsetDateTime.parse(it).atZoneSameInstant(ZoneId.systemDefault())
        val currentDate = ZonedDateTime.of(OffsetDateTime.now().toLocalDateTime(), ZoneId.systemDefault())

        when {
            currentDate.isAfter(aHourBehind) -> {
                //passed
                when {
                    usage.usable -> {
                        false
                    }
                    // A set active_until leaves the case to isUsed, so the two never both return
                    // true when usableSince is present.
                    usage.active_until != null -> {
                        false
                    }
                    else -> {
                        if (!OfferUsageChecker.isUsageLimited(this)) {
                            false
                        } else {
                            when {
                                // A limited offer whose end has passed returns false here and is
                                // left to isExpired.
                                isExpired() -> false
                                else -> true
                            }
                        }
                    }
                }
            }
            else -> {
                //in future
                false
            }
        }
    } ?: (!usage.usable && OfferUsageChecker.isUsageLimited(this))

    /**
     * Counterpart of isSoldOut for a non-null usage.active_until. After the start, it is true when
     * the offer is not usable, usage is limited and it is not expired. The null-usableSince
     * fallback is the same.
     */
    fun isUsed(): Boolean = usableSince?.let {
        val aHourBehind = OffsetDateTime.parse(it).atZoneSameInstant(ZoneId.systemDefault())
        val currentDate = ZonedDateTime.of(OffsetDateTime.now().toLocalDateTime(), ZoneId.systemDefault())

        when {
            currentDate.isAfter(aHourBehind) -> {
                //passed
                when {
                    usage.usable -> {
                        false
                    }
                    usage.active_until != null -> {
                        when {
                            OfferUsageChecker.isUsageLimited(this) -> when {
                                isExpired() -> false
                                else -> true
                            }
                            else -> false
                        }
                    }
                    else -> {
                        //not used
                        false
                    }
                }
            }
            else -> {
                //in future
                false
            }
        }
    } ?: (!usage.usable && OfferUsageChecker.isUsageLimited(this))

    /**
     * Drops the active_until split, so with a start time the result equals isSoldOut() or
     * isUsed().
     */
    fun isUsedOrSoldOut(): Boolean = usableSince?.let {
        val aHourBehind = OffsetDateTime.parse(it).atZoneSameInstant(ZoneId.systemDefault())
        val currentDate = ZonedDateTime.of(OffsetDateTime.now().toLocalDateTime(), ZoneId.systemDefault())

        when {
            currentDate.isAfter(aHourBehind) -> {
                //passed
                when {
                    usage.usable -> {
                        false
                    }
                    else -> {
                        when {
                            OfferUsageChecker.isUsageLimited(this) -> when {
                                isExpired() -> false
                                else -> true
                            }
                            else -> false
                        }
                    }
                }
            }
            else -> {
                //in future
                false
            }
        }
    } ?: (!usage.usable && OfferUsageChecker.isUsageLimited(this))

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Lists are prefixed by their size so the reader knows how many items follow. Nested files,
     * usage and display write their own fields inline.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(this.id)
        dest.writeString(this.externalUrl)
        dest.writeString(this.usableSince)
        dest.writeString(this.usableUntil)
        dest.writeInt(this.collectionIds.size)
        this.collectionIds.forEach {
            dest.writeInt(it)
        }
        dest.writeStringList(this.tags)
        dest.writeStringList(this.shops)
        dest.writeInt(this.files.size)
        this.files.forEach {
            it.writeToParcel(dest, flags)
        }
        // Booleans go out as 1 or 0, and the reader treats any non-zero value as true.
        dest.writeInt(if (this.liked) 1 else 0)
        dest.writeInt(if (this.usageAuthorizationTokenRequired) 1 else 0)
        this.usage.writeToParcel(dest, flags)
        this.display.writeToParcel(dest, flags)
        dest.writeInt(this.rawSource.size)
        this.rawSource.forEach { (key, value) ->
            dest.writeString(key)
            // writeValue stores a type tag with each value so readValue can rebuild it, and it
            // throws for a type Parcel cannot write.
            dest.writeValue(value)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OfferRRO> = object : Parcelable.Creator<OfferRRO> {
            // Reads in exactly the order writeToParcel wrote, and nested objects are rebuilt by
            // their own CREATORs at the current position.
            override fun createFromParcel(source: Parcel): OfferRRO {
                return OfferRRO(
                        id = source.readInt(),
                        externalUrl = source.readString(),
                        usableSince = source.readString(),
                        usableUntil = source.readString(),
                        collectionIds = ArrayList<Int>().apply {
                            // The count written first says how many ints follow, and 0 gives an
                            // empty list.
                            repeat(source.readInt()) { add(source.readInt()) }
                        },
                        tags = source.createStringArrayList(),
                        shops = source.createStringArrayList(),
                        files = ArrayList<FileRRO>().apply {
                            repeat(source.readInt()) { add(FileRRO.CREATOR.createFromParcel(source)) }
                        },
                        liked = source.readInt() != 0,
                        usageAuthorizationTokenRequired = source.readInt() != 0,
                        usage = OfferUsageRRO.CREATOR.createFromParcel(source),
                        display = OfferDisplayRRO.CREATOR.createFromParcel(source),
                        rawSource = LinkedHashMap<String, Any>().apply {
                            repeat(source.readInt()) {
                                // The class loader of OfferRRO lets readValue resolve classes of
                                // Parcelable or Serializable values.
                                put(source.readString(), source.readValue(OfferRRO::class.java.classLoader))
                            }
                        }
                )
            }

            override fun newArray(size: Int): Array<OfferRRO?> {
                return arrayOfNulls(size)
            }
        }
    }
}
