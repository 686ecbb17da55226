/*
 * Integer codes for tick shapes, with NONE as zero.
 */
package thirdparty;

public interface TickType {

    int NONE = 0;
    int REC = 1;
    int OVAL = 2;
}
