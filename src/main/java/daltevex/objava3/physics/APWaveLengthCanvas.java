/*
 * Builds a wavelength picker fixed to the 380–760 range out of three inputs: a spectrum band,
 * which is a raw SliderCanvas, and below it a SimSlider between two arrow buttons. The band and
 * the slider each hold their own value, and setValue writes both so they stay in step; getValue,
 * getMinValue, getMaxValue and getStep read only the slider. Each input path (dragging on the
 * band, clicking an arrow, moving the slider) first updates the value through setValue and then
 * calls the abstract notifyChange or notifyLast, which subclasses implement to publish the result.
 * The band's own repaint draws through the enclosing window's paint, which fills the band, draws
 * the spectrum over the band's inset range and places a pointer image over the band thumb.
 * onCreate must run after the slider's component exists, because it reads the slider's inner
 * canvas to widen the band's margins.
 */
package daltevex.objava3.physics;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Panel;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import daltevex.controls.CUtil;
import daltevex.controls.Image1x1;
import daltevex.controls.mart.SButton;
import daltevex.controls.mart.SliderCanvas;
import daltevex.objava3.SequenceController;
import daltevex.objava3.SimButton;
import daltevex.objava3.SimConfig;
import daltevex.objava3.SimSlider;
import daltevex.objava3.SimWindow;

/**
 * Реализация управлящего компонента для выбора длины волны
 */
public abstract class APWaveLengthCanvas extends SimWindow implements SequenceController
{

    /**
     * Кнопка для перемещения ползунка влево
     */
    private SimButton leftBtn;

    /**
     * Кнопка для перемещения ползунка вправо
     */
    private SimButton rightBtn;

    /**
     * Ползунок
     */
    SimSlider slider;

    /**
     * Рисунок полосы
     */
    SliderCanvas slc;

    /**
     * Высота полосы
     */
    private int bandHeight = 19;

    /**
     * Картинка для ползунка
     */
    private Image m_pointerImageLower = new Image1x1( "lwlpointer.gif" );

    /**
     * Половина ширины ползунка
     */
    private int border = m_pointerImageLower.getWidth( this ) / 2;


    public void onCreate()
    {
        super.onCreate();
        // Учитываем отступы ползунка слайдера в полосе спектра
        SliderCanvas sc =
                ( SliderCanvas ) slider.getComponent().getComponent( 0 );
        // The band already carries the arrow-button width as its margin; adding the slider thumb's
        // margins makes the band's usable range line up with the slider track beneath it.
        slc.setMinShift( slc.getMinShift() + sc.getMinShift() );
        slc.setMaxShift( slc.getMaxShift() + sc.getMaxShift() );
    }

    /**
     * Установка значения ползунка
     * 
     * @param m длина волны
     */
    public void setValue( double m )
    {
        // Both controls are written because getValue reads only the slider while paint positions
        // the pointer from the band.
        slider.setValue( m );
        slc.setValue( m );
    }

    /**
     * Возвращает значение длины волны (нанометр)
     * 
     * @return значение длины волны
     */
    public double getValue()
    {
        return slider.getValue();
    }

    /**
     * Возвращает минимальное значение длины волны
     * 
     * @return минимальное значение длины волны
     */
    public double getMinValue()
    {
        return slider.getMinValue();
    }


    /**
     * Конструктор APWaveLengthCanvas
     * 
     * @param parent   родительское окно
     * @param position позиция
     * @param size     размер
     * @param curValue текущее значение длины волны
     * @param step     шаг изменения
     */
    public APWaveLengthCanvas( SimWindow parent, Point position, Dimension size,
                               int curValue, int step )
    {
        super( parent, position, size );
        setBkgColor( SimConfig.hostBkgColor );

        Image leftImg = new Image1x1( "eleftbtn.gif" );
        Dimension imgsize =
                new Dimension( leftImg.getWidth( null ), leftImg.getHeight( null ) );
        // The band uses the same 380–760 range as the slider; if the two ranges differed, one
        // value would land at different positions on each.
        slc = new SliderCanvas( 380.0, 760.0, curValue, step, 0 )
        {
            public void paint( Graphics g )
            {
               // Before the window is created there is no buffer to draw into, so band repaints
               // are ignored.
               if( !APWaveLengthCanvas.this.isCreated() )
                   return;
                // Drawing goes through the enclosing window, so the spectrum, frame and pointer
                // from the outer paint appear on the band.
                APWaveLengthCanvas.this.paintAll();
                APWaveLengthCanvas.this.flushBuffer( g );
            }

             // Routing update straight to paint skips AWT's default background clear, which would
             // otherwise flicker before each redraw.
             public void update( Graphics g ){ paint( g ); }
        };
        slc.addActionListener( new ActionListener()
        {
            public void actionPerformed( ActionEvent e )
            {
               // ID -1 marks a band move in progress: the value is copied to both controls and a
               // change is reported. Any other ID is treated as the end of the interaction.
               if( e.getID() == -1 )
               {
                  setValue( slc.getValue() );
                  notifyChange();
                  return;
               }
               else
               {
                  notifyLast();
                  return;
               }
            }
        } );
        // Forwarding the band's mouse events lets this window react to presses on the band as on
        // its other parts.
        slc.addMouseListener( this );
        // The band is inset by one arrow-button width at each end, matching the slider, which
        // starts after the left button.
        slc.setMinShift( imgsize.width );
        slc.setMaxShift( imgsize.width );
        // The band occupies the top 19 pixels across the full width; buttons and slider sit below
        // it at y = bandHeight.
        slc.setBounds(0, 0, size.width, bandHeight);

        leftBtn =
                new SimButton( this, new Point(0,
                                               bandHeight ), imgsize, "", null )
                {
                    public void onCreate()
                    {
                        super.onCreate();
                        ( ( SButton ) getComponent().getComponent( 0 ) )
                                .setSkin( new Image1x1( "eleftbtn.gif" ),
                                              new Image1x1( "dleftbtn.gif" ),
                                              new Image1x1( "pleftbtn.gif" ) );
                    }

                    // Clicking the left arrow steps the value down by the slider step, for example
                    // 500 with step 10 becomes 490. At or below the minimum it does nothing and
                    // reports no change.
                    public void notifyChange()
                    {
                        if( APWaveLengthCanvas.this.getValue() <= APWaveLengthCanvas.this.getMinValue() )
                            return;
                        APWaveLengthCanvas.this.setValue( APWaveLengthCanvas.this.getValue()
                                                          - APWaveLengthCanvas.this.getStep() );
                        APWaveLengthCanvas.this.notifyChange();
                    }

                    public void notifyLast()
                    {
                        APWaveLengthCanvas.this.notifyLast();
                    }
                };
        rightBtn =
                new SimButton( this, new Point(size.width -
                                               imgsize.width, bandHeight ),
                               imgsize, "", null )
                {
                    public void onCreate()
                    {
                        super.onCreate();
                        ( ( SButton )getComponent().getComponent( 0 ) )
                                .setSkin( new Image1x1( "erightbtn.gif" ),
                                              new Image1x1( "drightbtn.gif" ),
                                              new Image1x1( "prightbtn.gif" ) );
                    }

                    // The right arrow mirrors the left one: it adds one step and stays silent once
                    // the value is at or above the maximum.
                    public void notifyChange()
                    {
                        if( APWaveLengthCanvas.this.getValue() >= APWaveLengthCanvas.this.getMaxValue() )
                            return;
                        APWaveLengthCanvas.this.setValue( APWaveLengthCanvas.this.getValue()
                                                          + APWaveLengthCanvas.this.getStep() );
                        APWaveLengthCanvas.this.notifyChange();
                    }

                    public void notifyLast()
                    {
                        APWaveLengthCanvas.this.notifyLast();
                    }
                };
        // The slider fills the space between the buttons; for a 300-pixel-wide window and a
        // 15-pixel arrow image it spans x 15 to 285.
        slider = new SimSlider( this, new Point(imgsize.width, bandHeight ),
                                new Dimension(
                                              size.width - 2 *
                                              imgsize.width, imgsize.height ),
                                curValue, 380.0, 760.0, step, 3,
                                new String[0], null, null )
        {
            // A slider move is copied into the band through setValue before the change is
            // reported, so the pointer follows the slider.
            public void notifyChange()
            {
                APWaveLengthCanvas.this.setValue( APWaveLengthCanvas.this.slider.getValue() );
                APWaveLengthCanvas.this.notifyChange();
            }

            public void notifyLast()
            {
                APWaveLengthCanvas.this.notifyLast();
            }
        };
        // Ticks are turned off; the spectrum band above serves as the scale.
        slider.setPaintTicks( false );
    }


    public void paint( Graphics g )
    {
        // Отрисовка полосы спектра
        g.setColor( Color.black );
        // The whole band is filled black first, so the inset margins outside the spectrum stay
        // dark.
        g.fillRect( 0, 0, getSize().width, bandHeight );
        // The spectrum starts at the band's left margin and spans only its range, so its colours
        // align with the thumb positions.
        Spectrum.drawHorz( g, new Rectangle( slc.getMinShift(), 0, slc.getRange(), bandHeight ), true );

        // Отрисовка рамки полосы
        getFactory().drawRelief( g, 0, 0, getSize().width, bandHeight, null, this );

        // Отрисовка ползунка
        CUtil.drawImage( g, m_pointerImageLower,
                                       slc.getThumbPosition() - border,
                                       bandHeight - m_pointerImageLower.getHeight( this ),
                                       null, this );
    }

    /**
     * Данный метод вызывается при окончании действий пользователя,
     * после которых он оставил манипулятор и т.п.
     */
    abstract public void notifyLast();

    /**
     * Данный метод вызывается при начале действий пользователя,
     * либо при каждом движении ползунка
     */
    abstract public void notifyChange();

    /**
     * Возвращает максимальное значение длины волны
     * 
     * @return максимальное значение длины волны
     */
    public double getMaxValue()
    {
        // Like the other getters, this reads the slider, which is the reference copy of the range
        // and value.
        return slider.getMaxValue();
    }

    /**
     * Возвращает шаг изменения значения длины волны
     * 
     * @return шаг изменения значения длины волны
     */
    public double getStep()
    {
        return slider.getStep();
    }

    /**
     * Устанавливает шаг текущего значения
     * 
     * @param value шаг изменения
     */
    public void setStep( double value )
    {
        // The step is set on both controls so the arrow buttons, the slider and the band all move
        // by the same amount.
        slider.setStep( value );
        slc.setStep( value );
    }

    /**
     * Заменяет стандартный метод createComponent, добавляя в создаваемый
     * компонент полосу спектра
     *
     * @return созданный компонент
     */
    public Panel createComponent()
    {
        Panel p = super.createComponent();
        // The band is a plain AWT canvas and not a child SimWindow, so it has to be added to the
        // panel here or it would not be shown.
        p.add( slc );
        return p;
    }

    /**
     * Устанавливает активность компонента
     * 
     * @param isActive признак активности (true - компонент доступен,
     * false - недоступен)
     */
    public void setEnabled( boolean isActive )
    {
        super.setEnabled( isActive );
        // Enabling is pushed to the slider and both arrow buttons so that none of them accepts
        // input while the window is inactive.
        slider.setEnabled( isActive );
        leftBtn.setEnabled( isActive );
        rightBtn.setEnabled( isActive );
    }
}
