package app.sampling

// Yields the digits of a number in the given base, least significant first
class DigitEmitter(private val start: Int, private val base: Int) {
    
    suspend fun SequenceScope<Int>.emitDigits() {
        var current = start
        
        // Negative numbers yield nothing
        if (current < 0) {
            return
        }
        
        // Extract digits by repeatedly dividing by base
        while (current != 0) {
            val digit = current % base
            yield(digit)
            current /= base
        }
    }
}
