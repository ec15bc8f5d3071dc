package scene.api

import gz.k_2
import k40.f_2

interface DialogueService {
    @sz.a_2
    fun observeResponse(): f_2<k_2>

    @sz.b_2
    fun postBody(body: String)
}
