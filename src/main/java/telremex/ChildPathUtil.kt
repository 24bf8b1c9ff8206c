package telremex

import gt.c_2
import gt.f_2

fun child2(name: String, path: c_2): c_2 {
    return path.c(f_2.f(name))
}
