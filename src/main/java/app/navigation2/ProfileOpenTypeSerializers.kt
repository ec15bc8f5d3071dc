package app.navigation2

object ProfileOpenTypeSerializers
{
    // Subclasses and serializers pair by position: ForLogInReward goes with
    // ForLogInRewardSerializer, and ForLogInRewardScene goes with the "Standard" object
    // serializer.
    fun serializer():p40.c_2<*> = p40.i_2(
        "com.prinolix.ed.navigation.NavigationArgs.ProfileScreen.OpenType",
        RewardTarget::class,
        arrayOf(
            ForLogInReward::class,
            ForLogInRewardScene::class
        ),
        arrayOf(
            ForLogInRewardSerializer,
            t40.a0_2(
                "com.prinolix.ed.navigation.NavigationArgs.ProfileScreen.OpenType.Standard",
                ForLogInRewardScene,
                arrayOf<Annotation>()
            )
        ),
        arrayOf<Annotation>()
    )
}
