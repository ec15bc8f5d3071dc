package app.appinfo

import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.fail
import org.junit.Test

// The hand-written EnergyPackageSerializer: "amount" is read into count, and a package missing any of its
// three keys fails with MissingFieldException naming exactly the missing ones.
class EnergyPackageSerializerTest {
    private val json = Json { ignoreUnknownKeys = true; explicitNulls = false }

    @Test
    fun decodesAllKeysAndNamesTheMissingOnes() {
        assertEquals(
            EnergyPackage("energy_10", 10, 2),
            json.decodeFromString(EnergyPackage.serializer(), """{"product_id":"energy_10","amount":10,"product_type":2,"extra":1}"""),
        )
        try {
            json.decodeFromString(EnergyPackage.serializer(), """{"product_id":"energy_10"}""")
            fail("a package without amount and product_type decoded")
        } catch (e: MissingFieldException) {
            assertEquals(listOf("amount", "product_type"), e.missingFields)
        }
    }
}
