package app.util

// Members of ComponentHelper moved here unchanged and kept out of the build: R8 merged these
// library internals into the app's ComponentHelper by kind, and nothing of the app constructs
// those kinds or calls these members. They are the Crashlytics settings request and its report
// sending (kinds 4 and 5, putStandardHeaders, fetchSettings, parseSettingsResponse, then), the
// crash report model builders (buildSignal, buildThread), the installations token builder
// (buildTokenResult), the Play services task latch's trySetResult (kind 18), the firebase
// encoders entry (encode), a Retrofit executor call adapter (kind 24: adapt, responseType), an
// image loader callback (onSuccess, onError), a chunk reader (readChunk), an event recorder
// (kind 9) and kotlin-reflect internals (kinds 19, 21, 22, 23). ComponentHelper was declared as
// `class ComponentHelper : TaskContinuation, ChunkReader, LoadCallback, CallConverter`; those
// interfaces belong to these members.

import chunks.ChunkReader
import chunks.ChunkSource
import descriptors.ClassifierInfo
import encoders.EncodingException
import encoders.ObjectEncoder
import encoding.EncoderWriter
import http.CallConverter
import http.CallConverterFactory
import http.ExecutorHttpCall
import http.HttpCall
import imageloading.ImageLoader
import imaging.LoadCallback
import imaging.LoadResult
import logging.Logger
import lookup.LookupScope
import modules.ModuleLoader
import modules.ModuleRegistry
import network.HttpResult
import platform.RuntimePlatform
import recording.EventRecorder
import recording.EventSource
import report.FrameList
import report.SignalModel
import report.ThreadModel
import requests.RequestFactory
import resolution.TypeResolver
import settings.AppSettingsData
import settings.SettingsRequest
import app.ui3.ComposeSizeHelper
import tasks.TaskContinuation
import tasks.TaskHandle
import tasks.TaskRunnable
import threading.MainThread
import token.AuthToken
import token.AuthTokenStatus
    // kind=22
    constructor(classifierDescriptor: ClassifierInfo, arguments: List<*>, outer: ComponentHelper?) {
        this.kind = 22
        this.primary = classifierDescriptor
        this.secondary = arguments
        this.tertiary = outer
    }

    // kind=5
    constructor(url: String?, requestFactory: RequestFactory?) {
        // A null URL is rejected before any field is set. The default logger kept in tertiary is
        // what parseSettingsResponse writes to.
        val logger = Logger.DEFAULT
        this.kind = 5
        if (url == null) {
            throw IllegalArgumentException("url must not be null.")
        }
        tertiary = logger
        primary = requestFactory
        secondary = url
    }

    // kind=21
    constructor(argumentRange: IntRange, lists: Array<List<*>>?, method: Method?) {
        this.kind = 21
        this.primary = argumentRange
        this.secondary = lists
        this.tertiary = method
    }

    // kind=19
    constructor(runtimePlatform: RuntimePlatform, registry: ModuleRegistry?, loader: ModuleLoader?) {
        this.kind = 19
        this.primary = runtimePlatform
        this.secondary = registry
        this.tertiary = loader
    }

    // kind=23
    constructor(resolver: TypeResolver, scope: LookupScope?) {
        this.kind = 23
        this.primary = resolver
        this.secondary = scope
        // Each kind 23 instance starts with its own empty concurrent map in tertiary.
        this.tertiary = ConcurrentHashMap<Any, Any>()
    }

    // kind=9; the trailing number is ignored
    constructor(recorder: EventRecorder?, source: EventSource?, unused: Int) : this(recorder, source)

    // kind=4
    constructor(url: String?, queryParams: HashMap<*, *>?) {
        // tertiary starts as an empty mutable map that putHeader fills and fetchSettings sends as
        // request headers. primary holds the query parameters and secondary holds the URL.
        this.kind = 4
        secondary = url
        primary = queryParams
        tertiary = HashMap<Any, Any>()
    }

    // kind=24
    constructor(factory: CallConverterFactory?, type: Type?, executor: Executor?) {
        // The executor lands in primary, which adapt reads, and the type lands in secondary, which
        // responseType returns.
        this.kind = 24
        this.tertiary = factory
        this.secondary = type
        this.primary = executor
    }

    // kind=5
    constructor(requestFactory: RequestFactory?, url: String?) : this(url, requestFactory)

    // kind=9
    constructor(recorder: EventRecorder?, source: EventSource?) {
        this.kind = 9
        this.primary = recorder
        this.secondary = source
    }

//---COMPANION
    companion object {
        /**
         * Sets the standard Crashlytics headers on the request
         * @param request the current request
         * @param data the app data
         */
        @JvmStatic
        fun putStandardHeaders(request: ComponentHelper, data: SettingsRequest) {
            // Each header is set only when its value is non-null. The request must carry a mutable
            // header map in tertiary, as kind 4 does.
            putHeader(request, "X-CRASHLYTICS-GOOGLE-APP-ID", data.googleAppId)
            putHeader(request, "X-CRASHLYTICS-API-CLIENT-TYPE", "android")
            putHeader(request, "X-CRASHLYTICS-API-CLIENT-VERSION", "18.2.12")
            putHeader(request, "Accept", "application/json")
            putHeader(request, "X-CRASHLYTICS-DEVICE-MODEL", data.deviceModel)
            putHeader(request, "X-CRASHLYTICS-OS-BUILD-VERSION", data.osBuildVersion as String?)
            putHeader(request, "X-CRASHLYTICS-OS-DISPLAY-VERSION", data.osDisplayVersion as String?)
            putHeader(request, "X-CRASHLYTICS-INSTALLATION-ID", (data.installIdProvider as IdManager).installationId())
        }

        /**
         * Sets the header value if it is non-null.
         *
         * @param request the request.
         * @param headerName the name of the header.
         * @param value the header value; if null, the header is not set.
         */
        @JvmStatic
        fun putHeader(request: ComponentHelper, headerName: String, value: String?) {
            if (value != null) {
                (request.tertiary as MutableMap<String, String>)[headerName] = value
            }
        }

        /**
         * Appends the query parameters to the URL.
         */
        @JvmStatic
        fun buildUrl(url: String, urlParams: Map<String, *>): String {
            val bodyBuilder = StringBuilder()
            run {
                val iterator = urlParams.entries.iterator()

                val entry: Map.Entry<String, *> = iterator.next()
                bodyBuilder.append(entry.key + "=" + (if (entry.value != null) { entry.value as String } else ""))

                while (iterator.hasNext()) {
                    val entry1: Map.Entry<String, *> = iterator.next()
                    (StringBuilder("&").append(entry1.key as String).append("=")
                        .append(if (entry1.value != null) { entry1.value as String } else "")).toString().also { bodyBuilder.append(it) }
                }
            }
            val body = bodyBuilder.toString()

            // If there are no URL params, just return the base URL
            if (body.isEmpty()) {
                return url
            }

            return if (url.contains("?")) {
                // If the base URL already contains a query-string, append the URL params to the end
                val prefix = if (!url.endsWith("&")) "&" else ""

                url.plus(prefix.plus(body))
            } else {
                "$url?$body"
            }
        }

        /**
         * Builds the query parameters of the settings request
         * @param data the app data
         * @return query parameters
         */
        @JvmStatic
        fun createReportMetadata(
            data: SettingsRequest
        ): HashMap<String, String?> {
            val androidMap = HashMap<String, String?>()
            // build_version, display_version and source are always put, even when null, and
            // buildUrl then renders a null as an empty value. instance is put only when it is
            // non-null and non-empty.
            androidMap["build_version"] = data.buildVersion as String?
            androidMap["display_version"] = data.displayVersion as String?
            androidMap["source"] = data.source.toString()
            val instance = data.instanceId as String?
            if (!TextUtils.isEmpty(instance)) {
                androidMap["instance"] = instance
            }
            return androidMap
        }
    }
//---END COMPANION

    @Throws(IOException::class)
    override fun readChunk(length: Int, source: ChunkSource) {
        try {
            // Reads length bytes into the primary buffer at the offset kept in the first slot of
            // secondary, then advances that offset by length, so consecutive calls fill the buffer
            // in order. The offset is left unchanged if the read throws, and the source is closed
            // in every case.
            source.read(primary as ByteArray, (secondary as IntArray)[0], length)
            (secondary as IntArray)[0] += length
        } finally {
            source.close()
        }
    }

    /**
     * Both callbacks post to the loader's handler, so the follow-up runs on that handler's thread
     * rather than the caller's.
     */
    override fun onSuccess(result: LoadResult?) {
        (tertiary as ImageLoader).handler.post(androidx.activity.i_2(this, 21))
    }

    override fun onError(e: Exception) {
        (tertiary as ImageLoader).handler.post(TaskRunnable(this, 15, e))
    }

    override fun adapt(call: HttpCall?): Any? {
        // With no executor the call is returned as is. Otherwise it is wrapped to run on that
        // executor.
        val executor = primary as Executor? ?: return call
        return ExecutorHttpCall(executor, call)
    }

    override fun responseType(): Type {
        return secondary as Type
    }

    /**
     * Builds the token result, checking that the required properties are set
     */
    fun buildTokenResult(): AuthToken {
        // Only the expiration timestamp is required, and token and status may be null. A missing
        // timestamp gives "Missing required properties: tokenExpirationTimestamp".
        val missingProperties: String = if ((primary as Long?) == null) " tokenExpirationTimestamp" else ""
        if (missingProperties.isNotEmpty()) {
            throw IllegalStateException("Missing required properties:" + missingProperties)
        }
        return AuthToken(secondary as String?, primary as Long?, tertiary as AuthTokenStatus?)
    }

    /**
     * Builds the signal, checking that the required properties are set
     */
    fun buildSignal(): SignalModel {
        // Every missing field is gathered before throwing. With name and address both null, the
        // message is "Missing required properties: name address".
        var missingProperties: String = if ((secondary as String?) == null) " name" else ""
        if ((primary as String?) == null) {
            missingProperties += " code"
        }
        if ((tertiary as Long?) == null) {
            missingProperties += " address"
        }
        if (missingProperties.isNotEmpty()) {
            throw IllegalStateException("Missing required properties:" + missingProperties)
        }
        return SignalModel(secondary as String?, primary as String?, tertiary as Long?)
    }

    /**
     * Sends the pending reports once the app settings are available
     * @param obj the app settings
     */
    override fun then(obj: Any?): TaskHandle {
        // Null settings produce an already completed task with a null result, and no reports are
        // sent.
        val appSettingsData: AppSettingsData? = obj as AppSettingsData?
        return if (appSettingsData == null) {
            Log.w("FirebaseCrashlytics", "Received null app settings, cannot send reports at crash time.", null)

            ComposeSizeHelper.forResult(null)
        } else {
            // The returned task completes once both the exception-event logging and the report
            // sending have finished.
            val list = arrayOfNulls<TaskHandle>(2)
            list[0] = CrashController.logAppExceptionEvents((tertiary as ReportSettings).controller)
            val reportSettings = tertiary as ReportSettings
            // The string in secondary is passed to sendReports only when useDataCollection is
            // true. Otherwise null is passed.
            val coordinator = reportSettings.controller.reportingCoordinator
            val executor = primary as Executor?
            list[1] = coordinator.sendReports(if (reportSettings.useDataCollection) secondary as String? else null, executor)

            ComposeSizeHelper.whenAll(Arrays.asList(*list))
        }
    }

    /**
     * Builds the thread model, checking that the required properties are set
     */
    fun buildThread(): ThreadModel {
        // Same rule as buildSignal: importance in primary, name in secondary and frames in
        // tertiary must all be set.
        var missingProperties: String = if ((secondary as String?) == null) " name" else ""
        if ((primary as Int?) == null) {
            missingProperties += " importance"
        }
        if ((tertiary as FrameList?) == null) {
            missingProperties += " frames"
        }
        if (missingProperties.isNotEmpty()) {
            throw IllegalStateException("Missing required properties:" + missingProperties)
        }

        return ThreadModel(secondary as String?, primary as Int?, tertiary as FrameList?)
    }

    /**
     * Sets the result if one was not set before, and notify any threads waiting for a result.
     *
     * @param result the result; might be null.
     */
    @Synchronized
    fun trySetResult(result: Any?) {
        // A zero-timeout await only checks whether the latch is already open, without blocking.
        // The loop repeats only when that check is interrupted. The first call stores its result
        // and opens the latch, and every later call leaves the stored result untouched.
        // @Synchronized keeps the check and the countDown from interleaving between callers.
        while (true) {
            val completed = try {
                (primary as CountDownLatch).await(0L, TimeUnit.MILLISECONDS)
            } catch (e: InterruptedException) {
                continue
            }
            if (!completed) {
                secondary = result
                (primary as CountDownLatch).countDown()
                // Waiting listeners are told on the main thread, and only when a collection has
                // been placed in tertiary.
                if ((tertiary as Collection<*>?) != null) {
                    MainThread.post(TaskRunnable(this, 16, result))
                }
            }
            return
        }
    }

    /**
     * Encodes [value] into [stream] with the encoder registered for its class
     */
    @Throws(IOException::class)
    fun encode(value: Any?, stream: OutputStream) {
        // A null value writes nothing. A non-null value needs an encoder registered for its exact
        // runtime class, so a subclass of a registered class is not matched and raises
        // EncodingException.
        val encoders = primary as Map<Class<*>, *>?
        val writer = EncoderWriter(
            stream,
            encoders,
            secondary as Map<*, *>?,
            tertiary as ObjectEncoder?
        )
        if (value != null) {
            val encoder = encoders!![value.javaClass] as ObjectEncoder?
            if (encoder == null) throw EncodingException("No encoder for " + value.javaClass.toString())
            encoder.encode(value, writer)
        }
    }

    /**
     * Performs the network request to fetch the app settings
     * @return result of request
     */
    @Throws(IOException::class)
    fun fetchSettings(): HttpResult {
        var connection: HttpsURLConnection? = null
        var inputStream: InputStream? = null
        return try {
            val finalUrl = buildUrl(secondary as String, primary as Map<String, *>)
            val logMessage = "GET Request URL: $finalUrl"
            // Level 2 is Log.VERBOSE, so the URL is logged only when verbose logging is enabled
            // for this tag.
            if (Log.isLoggable("FirebaseCrashlytics", 2)) {
                Log.v("FirebaseCrashlytics", logMessage, null)
            }
            connection = URL(finalUrl).openConnection() as HttpsURLConnection
            // Connecting and reading each time out after 10 seconds. Headers come from tertiary,
            // and the URL is secondary plus the query map in primary.
            connection.readTimeout = 10000
            connection.connectTimeout = 10000
            connection.requestMethod = "GET"
            for ((key1, s5) in tertiary as Map<String, String>) {
                connection.addRequestProperty(key1, s5)
            }
            connection.connect()
            val responseCode = connection.responseCode
            // For an error status HttpURLConnection throws IOException here. It propagates after
            // the finally block closes whatever was opened.
            inputStream = connection.inputStream
            val str2 = inputStream?.let { stream ->
                val reader = BufferedReader(InputStreamReader(stream, "UTF-8"))
                // The body is decoded as UTF-8 and collected in chunks of up to 8192 chars until
                // read returns -1.
                val data = CharArray(8192)
                val sb = StringBuilder()
                while (true) {
                    val charsRead = reader.read(data)
                    if (charsRead != -1) {
                        sb.append(data, 0, charsRead)
                    } else break
                }
                sb.toString()
            }
            HttpResult(responseCode, str2)
        }
        finally {
            // Runs on success and on failure, and each step is skipped when its object was never
            // created.
            inputStream?.close()
            connection?.disconnect()
        }
    }

    /**
     * process the settings request
     * @param httpResult result of request from fetchSettings
     * @return JSON object with settings body
     */
    fun parseSettingsResponse(httpResult: HttpResult): JSONObject? {
        val responseCode = httpResult.code
        (tertiary as Logger).debug("Settings response code was: $responseCode")
        // Only codes 200 to 203 are parsed, and any other code returns null. A body that fails to
        // parse is logged with the URL and also yields null.
        if (responseCode == 200 || responseCode == 201 || responseCode == 202 || responseCode == 203) {
            val body: String? = httpResult.body
            return try {
                JSONObject(body)
            } catch (e: Exception) {
                (tertiary as Logger).error("Failed to parse settings JSON from " + (secondary as String?), e)
                (tertiary as Logger).error("Settings response $body", null)
                null
            }
        } else {
            val logger = tertiary as Logger
            val str3 = StringBuilder("Settings request failed; (status: ").append(responseCode).append(") from ").append(secondary as String?).toString()
            // Level 6 is Log.ERROR. The failure is logged only when the logger permits it, and
            // null is returned either way.
            if (!logger.canLog(6))
                return null
            Log.e("FirebaseCrashlytics", str3, null)
            return null
        }
    }

