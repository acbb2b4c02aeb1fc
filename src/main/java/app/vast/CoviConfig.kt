/*
 * Holds ten fixed values that are assembled through the nested Builder. The with* methods return
 * the Builder so calls chain. For example, Builder().withType(" Prod ").withAge(-3).build() gives
 * type prod and age 0.
 */
package app.vast

/**
 * The private constructor makes Builder.build the only way in, and every property is a read-only
 * val.
 */
class CoviConfig private constructor(val type: String, val pcode: String, val category: String, val dty: String, val browser: Int, val age: Int, val gender: String, val adid: String, val playtype: String, val aeft: Int) {
    /**
     * dty, browser and aeft have no setters, so they keep their constructor values.
     */
    data class Builder(private var type: String = "", private var pcode: String = "", private var category: String = "", private val dty:String = "a", private val browser: Int = 2, private var age:Int = 0, private var gender:String = "", private var adid:String = "", private var playtype:String = "atp", private val aeft:Int = 2){



    /**
     * Trimmed and lowercased, for example " PROD " becomes "prod". Any value other than dev or
     * prod falls back to "dev".
     */
    fun withType(type:String): Builder { this.setType(type.lowercase().trim().let { str ->
        if (str == "dev" || str == "prod") str else "dev"
    }); return this
    }

    /**
     * pcode, adid, gender and category are stored exactly as given, with no trimming or case
     * change.
     */
    fun withPcode(pcode:String): Builder { setPcode(pcode); return this}

    /**
     * Unknown values fall back to "ctp", although the default is "atp".
     */
    fun withPlaytype(playtype:String): Builder {setPlaytype(playtype.lowercase().trim().let { str ->
        if (str == "atp" || str == "ctp") str else "ctp"}); return this}


    fun withAdid(adid: String): Builder {setAdid(adid); return this}

    /**
     * Negative ages are clamped to 0.
     */
    fun withAge(age: Int): Builder {setAge(if (age >= 0) age else 0); return this}

    fun withGender(gender: String): Builder {setGender(gender); return this}

    fun withCategory(category:String): Builder { setCategory(category); return this }

    /**
     * Each call gives a new CoviConfig from the Builder's current values. An untouched Builder
     * gives empty strings, age 0, playtype atp, and the fixed dty a, browser 2 and aeft 2.
     */
    fun build(): CoviConfig = CoviConfig(type, pcode, category, dty, browser, age, gender, adid, playtype, aeft)

    /**
     * The setters skip the normalization done by the with* methods and store values as given.
     */
    fun setType(type:String){ this.type = type }
    fun setPcode(pcode:String){this.pcode = pcode}
    fun setPlaytype(playtype:String){this.playtype = playtype}
    fun setAdid(adid:String){this.adid = adid}
    fun setAge(age:Int){this.age = age}
    fun setGender(gender:String){this.gender = gender}
    fun setCategory(category:String){this.category = category}}
    }
