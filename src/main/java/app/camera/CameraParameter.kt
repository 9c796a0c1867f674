/*
 * Declares an interface with no members, so implementing it adds no methods to a type.
 */
package app.camera

interface CameraParameter
