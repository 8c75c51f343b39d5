/*
 * Groups a course id with a mutable ArrayList of ExtendItemEntity entries that can be replaced or
 * changed in place.
 */
package com.beltevo.user.entity

import java.util.ArrayList

data class ExtendEntity(var courseId: Int,
                            var list: ArrayList<ExtendItemEntity>)
