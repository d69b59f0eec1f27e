package vn.com.quadeno.vcloudcam.ui.account.address

import java.text.Normalizer

// Removes combining marks after NFD decomposition and maps Đ/đ to D/d.
fun String.stripDiacritics(): String {
    val decomposed = Normalizer.normalize(this, Normalizer.Form.NFD)
    var stripped = Regex("\\p{Mn}+").replace(decomposed, "")
    // NFD does not split Đ into a base letter and a mark, so it is mapped by hand; "Đà Nẵng"
    // becomes "Da Nang".
    stripped = stripped.replace("Đ", "D").replace("đ", "d")
    return stripped
}
interface AddressContract {
    interface Presenter {

    }

    interface View {
        fun hideEmptyView()

        fun showEmptyView()

        fun showAddresses(data: List<LocationView>)
    }
}
