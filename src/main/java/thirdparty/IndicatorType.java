/*
 * Integer codes naming indicator shapes, numbered from zero, including a custom option.
 */
package thirdparty;

public interface IndicatorType {


    int RECTANGLE = 0;
    int RECTANGLE_ROUNDED_CORNER = 1;
    int CIRCULAR_BUBBLE = 2;
    int CUSTOM = 3;

}
