/*
 * Response body shared by concierge calls, extending BaseResponseModel with two optional single
 * Concierge2020 records and four list fields. The lists start as empty ArrayLists, so code reading
 * a freshly built instance sees empty lists, not null.
 */
package mars.nomad.com.a4_concierge_core.api

import com.torbezo.mars.c1_http.BaseResponseModel

import mars.nomad.com.a4_concierge_core.entity.Concierge2020
import mars.nomad.com.a4_concierge_core.entity.ConciergeCategory2020
import mars.nomad.com.a4_concierge_core.entity.ConciergeCategoryLang2020
import mars.nomad.com.a4_concierge_core.entity.ConciergeLang2020

class Concierge2020Response:BaseResponseModel() {
    var conciergeData: Concierge2020? = null

    var useCountData:Concierge2020? = null
    var conciergeCategory:List<ConciergeCategory2020> = ArrayList()
    var conciergeCategoryLang:List<ConciergeCategoryLang2020> = ArrayList()

    var concierge:List<Concierge2020> = ArrayList()
    var conciergeLang:List<ConciergeLang2020> = ArrayList()
    /**
     * toString prints only the category, category-language and concierge-language lists;
     * conciergeData, useCountData and the concierge list do not appear in its output.
     */
    override fun toString(): String = "Concierge2020Response(conciergeCategory=$conciergeCategory, conciergeCategoryLang=$conciergeCategoryLang, conciergeLang=$conciergeLang)"
}
