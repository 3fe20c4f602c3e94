// Stands in for the ad SDK's media settings of the session; nothing of it is read.
package app.ads;

public final class MediaSettings {
}
