package com.prinolix.ed.network.utils.retrofit

import android.content.Context
import io.jsonwebtoken.Jwts
import io.jsonwebtoken.SignatureAlgorithm
import io.jsonwebtoken.security.Keys
import java.util.Calendar
import java.util.UUID

external fun getSilentKey(context: Context): String

/**
 * Builds an HS256 token valid for about five minutes, dated two seconds back to tolerate slight
 * clock differences.
 */
fun createJwt(context: Context): String {
    val calendar = Calendar.getInstance()
    calendar.add(Calendar.SECOND, -2)
    val timeAgo = calendar.time
    val expirationCalendar = Calendar.getInstance()
    expirationCalendar.add(Calendar.MINUTE, 5)
    val in5Minutes = expirationCalendar.time
    // hmacShaKeyFor throws if the key is shorter than 32 bytes.
    return Jwts.builder()
        .setIssuer(context.packageName)
        .setSubject(UUID.randomUUID().toString())
        .setIssuedAt(timeAgo)
        .setExpiration(in5Minutes)
        .signWith(Keys.hmacShaKeyFor(getSilentKey(context).toByteArray()), SignatureAlgorithm.HS256)
        .compact()
}


fun getUserIdFromJwt(jwtToken: String): String? {
    var userid: String? = null
    try {
        // Keeps the trailing dot so the unsigned form parses; the signature is never checked.
        // Without a dot this is empty and parsing fails.
        val withoutSignature = jwtToken.substring(0, jwtToken.lastIndexOf('.') + 1)
        // jjwt 0.12 refuses an HS256 header without its signature, so the claims segment is decoded directly.
        val untrusted = org.json.JSONObject(String(io.jsonwebtoken.io.Decoders.BASE64URL.decode(withoutSignature.split('.')[1])))
        // A missing claim gives a null result.
        userid = untrusted.opt("user_id")?.toString()
    } catch (e: Exception) {
        // a token that cannot be parsed yields no user id
    }

    return userid
}
