// Stand-in for Fotoapparat (not served): the flash modes.
package io.fotoapparat.parameter

enum class Flash { Off, On, Auto }
