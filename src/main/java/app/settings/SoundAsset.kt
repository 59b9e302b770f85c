package app.settings

/** The sounds bundled with the app (files under assets/sounds); id is what settings.pb stores. */
enum class SoundAsset(val id: Int) {
    Work(0),
    Rest(1),
    Finish(2),
    EightBitLevelUp(3),
    Birds(4),
    BoxingBell(5),
    MagicFairytale(6),
    Notification1(7),
    Notification2(8),
    SmallBell(9),
    Triumph(10),
    WaterDrop(11),
    WhistleShort(12),
    WildWest(13),
    Bonk(14),
    CashMachine(15),
    FrogDouble(16);

    companion object {
        val all: List<SoundAsset> get() = entries
    }
}
