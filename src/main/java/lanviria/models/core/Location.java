/*
 * Describes a geographic point with latitude and longitude in degrees, an optional accuracy and a
 * time. It is written to JSON through the named getters and read back through a builder. builder()
 * presets the time to the current clock in milliseconds, and toBuilder() copies an instance for
 * editing. distanceTo() measures from this point through distanceBetween(), which iterates
 * Vincenty's inverse formula.
 */
package lanviria.models.core;

import com.fasterxml.jackson.annotation.JsonGetter;
import com.fasterxml.jackson.annotation.JsonSetter;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import java.io.Serializable;

/**
 * Jackson reads through AutoValue_Location.Builder, which has no preset time, so JSON lacking
 * time, latitude or longitude fails in build().
 */
@JsonDeserialize(builder = AutoValue_Location.Builder.class)
public abstract class Location implements Serializable {

    Location() {}

    @JsonGetter("latitude") public abstract double latitude();
    @JsonGetter("longitude") public abstract double longitude();
    @JsonGetter("accuracy") public abstract Float accuracy();
    @JsonGetter("time") public abstract long time();

    public abstract Builder toBuilder();

    public float distanceTo(Location dest) {
        return distanceTo(dest.latitude(), dest.longitude());
    }

    public float distanceTo(double latitude, double longitude) {
        return distanceBetween(latitude(), longitude(), latitude, longitude);
    }

    public abstract static class Builder {
        Builder() {}

        @JsonSetter("latitude") public abstract Builder latitude(double latitude);
        @JsonSetter("longitude") public abstract Builder longitude(double longitude);
        @JsonSetter("accuracy") public abstract Builder accuracy(Float accuracy);
        @JsonSetter("time") public abstract Builder time(long time);
        public abstract Location build();
    }

    public static Builder builder() {
        // After this, only latitude and longitude are needed before build(); a caller can still
        // replace the preset time.
        return new AutoValue_Location.Builder()
                .time(System.currentTimeMillis());
    }

    /*
     * Distance in meters on the WGS84 ellipsoid, computed with Vincenty's inverse formula.
     */
    public static float distanceBetween(
            double lat1, double lon1, double lat2, double lon2){

        final int MAXITERS = 20;
        // a and b are the ellipsoid's equatorial and polar radii in meters, which makes the result
        // meters; f is its flattening.
        double a = 6378137, b = 6356752.3142;
        double f = (a-b)/a;
        double aSqMinusBSqOverBSq = (a*a - b*b)/(b*b);

        double L = (lon2*(Math.PI/180)) - (lon1*(Math.PI/180));
        double A = 0.0;
        // Reduced latitudes, from tan U = (1 - f) times the tangent of the geodetic latitude.
        double U1 = Math.atan((1.0-f)*Math.tan(lat1*(Math.PI/180)));
        double U2 = Math.atan((1.0-f)*Math.tan(lat2*(Math.PI/180)));

        double cosU1 = Math.cos(U1);
        double cosU2 = Math.cos(U2);
        double sinU1 = Math.sin(U1);
        double sinU2 = Math.sin(U2);
        double cosU1cosU2 = cosU1*cosU2;
        double sinU1sinU2 = sinU1*sinU2;


        double sigma = 0.0;
        double deltaSigma = 0.0;
        double cosSqAlpha;
        double cos2SM;
        double cosSigma;
        double sinSigma;
        double cosLambda;
        double sinLambda;

        double lambdaOrig;

        double lambda = L;
        for (int iter = 0; iter < MAXITERS; iter++){
            lambdaOrig = lambda;
            cosLambda = Math.cos(lambda);
            sinLambda = Math.sin(lambda);
            double t1 = cosU2 * sinLambda;
            double t2 = cosU1 * sinU2 - sinU1 * cosU2 * cosLambda;
            double sinSqSigma = t1*t1 + t2*t2; // (14)
            sinSigma = Math.sqrt(sinSqSigma);
            cosSigma = sinU1sinU2 + cosU1cosU2*cosLambda; // (15)
            sigma = Math.atan2(sinSigma, cosSigma); // (16)
            // For coincident points sinSigma is 0, and the guard avoids 0/0. sigma and deltaSigma
            // then stay 0, so the distance is 0.
            double sinAlpha = (sinSigma == 0) ? 0.0 :
                    cosU1cosU2 * sinLambda / sinSigma; // (17)
            cosSqAlpha = 1.0 - sinAlpha*sinAlpha;
            // For two points on the equator sinAlpha is ±1 and cosSqAlpha is 0, so cos2SM is set
            // to 0 instead of dividing by zero.
            cos2SM = (cosSqAlpha == 0) ? 0.0 :
                    cosSigma - 2.0*sinU1sinU2/cosSqAlpha; // (18)

            double uSquared = cosSqAlpha * aSqMinusBSqOverBSq; // defn
            A = 1 + (uSquared/16384.0) * // (3)
                    (4096.0 + uSquared*
                            (-768 + uSquared * (320.0 - 175.0*uSquared)));
            double B = (uSquared/1024.0) * // (4)
                    (256.0 + uSquared *
                            (-128.0 + uSquared * (74.0 - 47.0*uSquared)));
            double C = (f/16.0)*
                    cosSqAlpha*
                    (4.0 + f*(4.0-3.0*cosSqAlpha)); // (10)
            double cos2SMSq = cos2SM*cos2SM;
            deltaSigma = B*sinSigma* // (6)
                    (cos2SM+(B/4.0)*
                            (cosSigma*(-1.0+2.0*cos2SMSq) -
                                    (B/6.0)*cos2SM*
                                            (-3.0+4.0*sinSigma*sinSigma)*
                                            (-3.0+4.0*cos2SMSq)));

            lambda = L + (1.0 - C) * f * sinAlpha *
                    (sigma + C*sinSigma*
                            (cos2SM+C*cosSigma*
                                    (-1.0+2.0*cos2SM*cos2SM))); // (11)

            // Stops on a relative change below 1e-12, or else after MAXITERS passes with the last
            // iterate. When both points share a longitude, lambda stays 0 and the ratio is NaN, so
            // all passes run.
            double delta = ((lambda-lambdaOrig)/lambda);
            if (Math.abs(delta) < 1.0e-12) {
                break;
            }
        }

        // Narrowing to float keeps about seven significant digits, so a 10,000 km distance is
        // resolved only to about 1 m.
        float distance = (float) (b*A*(sigma-deltaSigma));

        return distance;
    }

}
